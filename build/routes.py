#!/usr/bin/env python3
"""Keeps the copied route tables to the classes in the build, as ARouter's compiler makes them for the classes it
compiles: in each ARouter$$Group$$*.java under SRC, an entry whose class is not among the copied sources is left
out, with its import. Usage: routes.py SRC (the build's copy of src/main/java; the repository's files are not
changed)."""
import os, re, sys
src = sys.argv[1]
routes = os.path.join(src, 'com/alibaba/android/arouter/routes')
if os.path.isdir(routes):
    for f in os.listdir(routes):
        if not f.startswith('ARouter$$Group$$'):
            continue
        p = os.path.join(routes, f)
        t = open(p).read()
        imports = dict((c.rsplit('.', 1)[1], c) for c in re.findall(r'^import ([\w.]+);$', t, re.M))
        def built(cls):
            fq = imports.get(cls)
            if fq is None or fq.startswith(('java.', 'com.alibaba.')):
                return True
            base = os.path.join(src, *fq.split('.'))
            return os.path.exists(base + '.kt') or os.path.exists(base + '.java')
        out = []
        for line in t.split('\n'):
            m = re.search(r'RouteMeta\.build\(RouteType\.\w+, (\w+)\.class', line)
            if m and not built(m.group(1)):
                continue
            m = re.match(r'import ([\w.]+)\.(\w+);$', line)
            if m and not built(m.group(2)):
                continue
            out.append(line)
        if len(out) != len(t.split('\n')):
            open(p, 'w').write('\n'.join(out))
