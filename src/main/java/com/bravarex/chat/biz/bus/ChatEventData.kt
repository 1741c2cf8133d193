/*
 * LiveData that does not replay its current value to newly added observers. observe temporarily
 * swaps LiveData's private mVersion for START_VERSION while registering, restores it, then
 * syncLastVersion copies the real version into the new observer's wrapper, so only values set
 * after subscription are delivered. setValue accepts calls from any thread, forwarding off-main
 * calls to postValue. Both tricks depend on private field names inside androidx LiveData.
 */
package com.bravarex.chat.biz.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.lang.reflect.Field
import java.util.Objects

class ChatEventData<T> : MediatorLiveData<T>() {
    companion object {
        const val NO_VERSION = 0
    }


    val handler: Lazy<Handler> = lazy(MainHandlerHolder)


    /**
     * Finds this observer's wrapper through LiveData's private mObservers map and sets its
     * mLastVersion to the current mVersion; e.g. mVersion 3 makes mLastVersion 3, so only the next
     * setValue (version 4) passes the version check. Throws if the observer is not registered.
     */
    fun <T> syncLastVersion(observer: Observer<T>) {
        val liveDataClass = LiveData::class.java
        val mObserversField: Field = liveDataClass.getDeclaredField("mObservers")
        mObserversField.isAccessible = true
        val mObserversRef: Any = mObserversField.get(this)
        val mapType: Class<*> = mObserversRef.javaClass
        val getObjectRef = mapType.getDeclaredMethod("get", Any::class.java)
        getObjectRef.isAccessible = true
        val mapEntry = getObjectRef.invoke(mObserversRef, observer)
        var observerWrapper: Any? = null
        if (mapEntry is Map.Entry<*, *>) {
            observerWrapper = mapEntry.value
        }
        Objects.requireNonNull(observerWrapper, "Wrapper can not be bull!")
        //从LiveData#ObserverWrapper中获取mLastVersion对象
        val observerWrapperType: Class<*>? = observerWrapper!!.javaClass.superclass
        val mLastVersion = observerWrapperType?.getDeclaredField("mLastVersion")
        mLastVersion?.isAccessible = true

        //从LiveData中获取mVersion对象
        val mVersionField: Field = liveDataClass.getDeclaredField("mVersion")
        mVersionField.isAccessible = true
        val mVersion = mVersionField.get(this)
        //暗箱操作，把数据缓存版本替换为当前最新数据（mLastVersion = mVersion）
        mLastVersion?.set(observerWrapper, mVersion)
    }


    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Hide the current version while the wrapper is added, so a started owner gets no replay.
        var versionField: Field? = null
        var version: Any? = null
        try {
            val startField: Field = LiveData::class.java.getDeclaredField("START_VERSION")
            startField.isAccessible = true
            val field: Field = LiveData::class.java.getDeclaredField("mVersion")
            field.isAccessible = true
            version = field.get(this)
            field.set(this, startField.get(null))
            versionField = field
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            super.observe(owner, observer)
        } finally {
            // Restored even if super.observe throws; if the lookup failed, versionField is null
            // and mVersion was never changed.
            versionField?.set(this, version)
        }
        try {
            syncLastVersion(observer)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Off the main thread the value goes through postValue and arrives later.
     */
    override fun setValue(value: T) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.setValue(value)
            return
        }
        postValue(value)
    }

    object MainHandlerHolder : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }
}
