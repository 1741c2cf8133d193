/* Stand-in for the native libraries that App loads (c++_shared, marsxlog): empty shared objects, built for
   this machine by stubs/pom.xml, so that System.loadLibrary succeeds as written. The logging itself is done by
   the Java stand-in com.tencent.mars.xlog.Xlog. */
