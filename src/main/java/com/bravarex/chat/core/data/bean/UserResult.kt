package com.bravarex.chat.core.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description        查询用户的结果
 */
class UserResult(
    val chatServers: List<Server>?,
    val groups: List<String>,
    val fields: List<Field>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Both lists must be non-null here or this throws. Each count is written before its items
        // so the reader can size the list.
        chatServers!!.size.let { out.writeInt(it) }
        for (value in chatServers) {
            value.writeToParcel(out, flags)
        }
        out.writeStringList(groups)
        fields!!.size.let { out.writeInt(it) }
        for (value in fields) {
            value.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserResult> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<UserResult> {
        /**
         * Reads in exactly the write order: servers, groups, fields. Changing one side alone
         * corrupts every later field.
         */
        override fun createFromParcel(parcel: Parcel) =
            UserResult(
                MutableList(parcel.readInt()) {
                    Server.CREATOR.createFromParcel(
                        parcel
                    )
                },
                parcel.createStringArrayList()!!,
                MutableList(parcel.readInt()) {
                    Field.CREATOR.createFromParcel(
                        parcel
                    )
                }
            )

        override fun newArray(size: Int) = arrayOfNulls<UserResult?>(size)

    }
}
