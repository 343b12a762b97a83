/*
 * Reads the device's contacts through the ContactsContract provider and turns each one into a
 * Person with name, email, phone and photo. getContacts walks the contact rows for each ID and
 * lookup key. It then runs separate lookups for each contact: the name by lookup key, the email
 * and phone by contact ID, and the photo stream by contact URI. The private lookups share verify,
 * which turns a null or empty cursor into a failure. Each lookup reads only the first matching row
 * and closes its cursor on both the success and the failure path.
 */
package net.evvoro.evvoro.data.local.contacts

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Data
import android.util.Log
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.data.local.room.entity.Person
import java.io.IOException

object ContactsManager {
    /*********
     * Projections
     *********/
    private val CONTACTS_PROJECTION = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.LOOKUP_KEY
    )

    /*********
     * Query phone methods
     *********/
    /**
     * Return the normalized phone number of the contact with the given ID
     *
     * @return the phone number or null if not found
     */
    private fun Context.getContactPhoneById(
        id: Long
    ): String? {
        // The numeric ID is placed directly into the selection text, so it reads, for example,
        // "contact_id LIKE 42", with no selection arguments.
        val query = contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(CommonDataKinds.Phone.NORMALIZED_NUMBER),
            CommonDataKinds.Phone.CONTACT_ID.let { "$it LIKE $id" },
            null,
            null
        )

        // Only the first matching row is read, so for a contact with several numbers the result is
        // whichever row the provider returns first.
        return query
            .verify()
            .map {
                val phone =
                    it.getString(it.getColumnIndex(CommonDataKinds.Phone.NORMALIZED_NUMBER))
                it.close()

                phone
            }
            .getOrElse {
                query?.close()
                null
            }
    }

    /*********
     * Query name methods
     *********/
    private fun Context.getContactNameByLookupKey(
        id: String
    ): String? {
        // The lookup key is passed as a bound selection argument. A null result here makes
        // getContacts skip the contact entirely.
        val query = contentResolver.query(
            Data.CONTENT_URI,
            arrayOf(Data.DISPLAY_NAME),
            Data.LOOKUP_KEY.let { "$it LIKE ?" },
            arrayOf(id),
            null
        )

        return query
            .verify()
            .map {
                val name =
                    it.getString(it.getColumnIndex(Data.DISPLAY_NAME))
                it.close()
                name
            }
            .getOrElse {
                query?.close()
                null
            }
    }

    /*********
     * Query email methods
     *********/
    private fun Context.getContactEmailById(
        id: Long
    ): String? {
        // The Email DATA column holds the address. As with the phone lookup, only the first row is
        // used, and getContacts turns a missing email into an empty string.
        val query = contentResolver.query(
            CommonDataKinds.Email.CONTENT_URI,
            arrayOf(CommonDataKinds.Email.DATA),
            CommonDataKinds.Email.CONTACT_ID.let { "$it LIKE $id" },
            null,
            null
        )

        return query
            .verify()
            .map {
                val email =
                    it.getString(it.getColumnIndex(CommonDataKinds.Email.DATA))
                it.close()
                email
            }
            .getOrElse {
                query?.close()
                null
            }
    }

    /*********
     * Query photo methods
     *********/
    @Throws(IOException::class)
    private fun Context.getContactPhotoById(
        id: Long
    ): Bitmap? {
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
        val inputStream = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, uri)
        // A null stream means the contact has no photo. Otherwise the stream is closed after
        // decoding and the decoded bitmap is returned as is.
        if (inputStream != null) {
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()
            return bitmap
        }

        return null
    }

    private fun Cursor?.verify(): Result<Cursor> {
        // moveToFirst both checks that at least one row exists and positions the cursor on it, so
        // callers can read columns straight from the success value.
        return if (null != this && this.moveToFirst()) {
            Result.success(this)
        } else {
            Result.failure(Error("Cursor is empty"))
        }
    }

    /**
     * Return a list of all the contacts in the device with name, email, phone and photo
     *
     * @param context current context
     * @param uri customize the query to the content provider
     *
     * @return list element contains name, email, phone and photo
     */
    @SuppressLint("Range")
    fun getContacts(
        context: Context,
        uri: Uri = ContactsContract.Contacts.CONTENT_URI
    ): List<Person> {
        val contactList = mutableListOf<Person>()

        return try {
            val cursor = context.contentResolver.query(uri, CONTACTS_PROJECTION, null, null, null)
            cursor?.use {
                val idIndex: Int = it.getColumnIndex(ContactsContract.Contacts._ID)
                val lookupKeyIndex: Int = it.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)

                // moveToNext starts from before the first row, so the loop visits every contact,
                // and each contact costs up to four more provider calls.
                while (it.moveToNext()) {
                    val id: Long = it.getLong(idIndex)
                    val key: String = it.getString(lookupKeyIndex)
                    // Contacts without a display name are dropped, while a missing email or phone
                    // only becomes an empty string.
                    val name: String = context.getContactNameByLookupKey(key) ?: continue
                    val email: String = context.getContactEmailById(id) ?: ""
                    val phone: String = context.getContactPhoneById(id) ?: ""

                    contactList.add(
                        Person(
                            contactID = id,
                            name = name,
                            email = email,
                            mobilePhone = phone,
                            bitmap = context.getContactPhotoById(id)
                        )
                    )
                }

                it.close()
            }

            // Sorting by name happens only on the success path. If any lookup throws, the catch
            // returns the contacts gathered so far in provider order.
            contactList.sortedBy { person -> person.name }
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            contactList
        }
    }
}
