/*
 * Obtains a Google ID token through the Credential Manager and clears stored credential state on
 * sign-out. signIn asks for a Sign in with Google credential. It accepts either a typed
 * GoogleIdTokenCredential or a custom credential of the matching type, which it parses. Every
 * failure, user cancellation included, is logged and returned as Result.failure with a readable
 * message. signOut reports errors as a nullable return value instead of throwing.
 */
package net.evvoro.evvoro.presentation.auth

import android.content.Context
import android.util.Log
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import net.evvoro.evvoro.common.extensions.TAG
import net.evvoro.evvoro.common.extensions.userFriendlyMessage

object GoogleSignInManager {
    private const val SERVER_CLIENT_ID =
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    /**
     * Built once and reused by every sign-in request.
     */
    private val signInWithGoogleOption: GetSignInWithGoogleOption =
        GetSignInWithGoogleOption.Builder(SERVER_CLIENT_ID).build()

    suspend fun signIn(
        context: Context,
    ): Result<String> {
        try {
            val request: GetCredentialRequest =
                GetCredentialRequest.Builder()
                    .addCredentialOption(signInWithGoogleOption)
                    .build()

            val credentialManager = CredentialManager.create(context)

            // Suspends until the user picks an account or the call fails; a user cancellation
            // lands in the outer catch like any other exception.
            val result: GetCredentialResponse =
                credentialManager.getCredential(
                    context = context,
                    request = request,
                )

            val credential = result.credential

            if (credential is GoogleIdTokenCredential) {
                return Result.success(credential.idToken)
            } else if (credential is CustomCredential) {
                // A custom credential of any other type falls through to the unknown-type failure
                // below.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        // createFrom parses the credential's data bundle; if parsing throws, the
                        // inner catch turns it into a failure here instead of reaching the outer
                        // catch.
                        val googleIdTokenCredential: GoogleIdTokenCredential =
                            GoogleIdTokenCredential.createFrom(credential.data)
                        return Result.success(googleIdTokenCredential.idToken)
                    } catch (e: Exception) {
                        Log.e(this@GoogleSignInManager.TAG, "failed to sign in with Google: $e")
                        val error = Error(e.userFriendlyMessage)
                        return Result.failure(error)
                    }
                }
            }
            // Reached for any credential that yielded no token, whether it is a custom credential
            // of another type or some other credential class.
            val error = Error("unknown credential type")
            return Result.failure(error)
        } catch (e: Exception) {
            Log.e(this@GoogleSignInManager.TAG, "failed to sign in with Google: $e")
            val error = Error(e.userFriendlyMessage)
            return Result.failure(error)
        }
    }

    /**
     * Returns null on success and also when a GetCredentialCancellationException is thrown; any
     * other exception becomes an Error carrying its friendly message.
     */
    suspend fun signOut(context: Context): Error? {
        try {
            val credentialManager = CredentialManager.create(context)
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
            return null;
        } catch (e: GetCredentialCancellationException) {
            return null;
        } catch (e: Exception) {
            return Error(e.userFriendlyMessage)
        }
    }
}
