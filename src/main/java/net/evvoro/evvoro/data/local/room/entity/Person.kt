/*
 * Holds a person's contact data for local storage through ObjDaoInterface, for JSON exchange
 * through Gson, and for passing between Android components as a Parcelable. Only the @Expose
 * fields take part in JSON, and uuid travels under the JSON name "id" while the local row id stays
 * out of it. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package net.evvoro.evvoro.data.local.room.entity

import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.Date
import java.util.UUID

import net.evvoro.evvoro.EvvoroApplication
import net.evvoro.evvoro.common.enums.Language
import net.evvoro.evvoro.common.extensions.isEmailValid
import net.evvoro.evvoro.data.local.prefs.PreferencesHelper
import net.evvoro.evvoro.data.local.room.dao.ObjDaoInterface

data class Person(
    var id: Long = 0,
    @SerializedName("id") @Expose
    var uuid: UUID = UUID.randomUUID(),
    @SerializedName("encodedID") @Expose
    var encodedID: String = "",
    @SerializedName("name") @Expose
    var name: String = "",
    @SerializedName("email") @Expose
    var email: String = "",
    @SerializedName("mobilePhone") @Expose
    var mobilePhone: String = "",
    @SerializedName("locale") @Expose
    var locale: String = Language.TRADITIONAL_CHINESE.fullName(EvvoroApplication.appContext()),
    @SerializedName("ownerID") @Expose
    var ownerId: UUID? = PreferencesHelper.user?.id,
    @SerializedName("updatedAt") @Expose
    var updatedAt: Date = Date(),
    var contactID: Long? = null,
    var bitmap: Bitmap? = null
) : Parcelable, ObjDaoInterface {

    /**
     * Keys the object by its local row id, not by uuid.
     */
    override val privateKey: Long
        get() = id

    /**
     * The e-mail, or the mobile phone when the e-mail is blank.
     */
    val query: String
        get() = if (email.isBlank()) mobilePhone else email

    /**
     * Requires a non-blank name and an email that passes isEmailValid, so a mobile phone alone
     * never makes a person valid, even though query falls back to it.
     */
    fun isValid(): Boolean {
        return !name.isBlank() && email.isEmailValid()
    }

    fun language(context: Context): Language {
        return Language.Companion.init(locale, context)
    }

    /**
     * Mirrors writeToParcel field by field, so adding or reordering a field means changing both
     * sides; the !! calls throw if a string was written as null.
     */
    constructor(source: Parcel) : this(
        id = source.readLong(),
        uuid = source.readSerializable() as UUID,
        encodedID = source.readString()!!,
        name = source.readString()!!,
        email = source.readString()!!,
        mobilePhone = source.readString()!!,
        locale = source.readString()!!,
        ownerId = source.readSerializable() as UUID?,
        updatedAt = source.readSerializable() as Date,
        contactID = source.readInt().let { if (it == 0) null else source.readLong() },
        bitmap = source.readParcelable<Bitmap>(Person::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeSerializable(uuid)
        writeString(encodedID)
        writeString(name)
        writeString(email)
        writeString(mobilePhone)
        writeString(locale)
        writeSerializable(ownerId)
        writeSerializable(updatedAt)
        if (contactID == null) {
            writeInt(0)
        } else {
            writeInt(1)
            contactID?.let { writeLong(it) }
        }
        // The bitmap is carried only in parcels, because it is not among the Gson-exposed fields.
        writeParcelable(bitmap, flags)
    }

    companion object {
        const val TABLE_NAME = "person"
        @JvmField
        val CREATOR: Parcelable.Creator<Person> = object : Parcelable.Creator<Person> {
            override fun createFromParcel(source: Parcel): Person = Person(source)
            override fun newArray(size: Int): Array<Person?> = arrayOfNulls(size)
        }
    }
}
