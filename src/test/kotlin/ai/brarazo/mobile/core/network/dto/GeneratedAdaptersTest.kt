/*
 * Checks the Moshi adapters for the network DTOs, with the app's Uri and Instant adapters added.
 * Correct input must map to exact JSON or equal objects, unknown fields are skipped and absent
 * optional fields take the class default. A missing or null required field must raise a
 * JsonDataException that names that field.
 */
package ai.brarazo.mobile.core.network.dto

import ai.brarazo.mobile.core.network.adapter.InstantAdapter
import ai.brarazo.mobile.core.network.adapter.UriJsonAdapter
import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import android.app.Application
import android.net.Uri
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application, so Robolectric starts no app component. The test only needs the framework,
 * for Uri.parse.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneratedAdaptersTest {
    /**
     * UriJsonAdapter is needed because StoredImageLabSettings holds a Uri.
     */
    private val moshi = Moshi.Builder().add(UriJsonAdapter).add(InstantAdapter).build()

    @Test
    fun generatedAdaptersWriteAndReadTheApiShapes() {
        // The expected string fixes key order as well: email, then password.
        assertEquals("""{"email":"a@b.co","password":"secret1"}""",
            moshi.adapter(LoginRequest::class.java).toJson(LoginRequest("a@b.co", "secret1")))
        // The unknown "extra" key is skipped, and the data class equality compares both tokens.
        assertEquals(AuthResultTokenResponse("t1", "r1"),
            moshi.adapter(AuthResultTokenResponse::class.java).fromJson("""{"token":"t1","extra":1,"refreshToken":"r1"}"""))
        // Erasure loses the item type, so a parameterized PageResponse<Owner> type is built for
        // the adapter.
        val pageType = Types.newParameterizedType(PageResponse::class.java, Owner::class.java)
        val page = moshi.adapter<PageResponse<Owner>>(pageType)
            .fromJson("""{"items":[{"username":"ann"},{"username":"bo"}],"currentPage":2,"totalPages":3}""")
        assertEquals(PageResponse(listOf(Owner("ann"), Owner("bo")), 2, 3), page)
        // batchSize is a string field, so "2" stays "2". evolve is absent and takes the class's
        // default, "4".
        val settings = moshi.adapter(StoredImageLabSettings::class.java)
            .fromJson("""{"mediaUri":"content://media/1","batchSize":"2"}""")!!
        assertEquals(Uri.parse("content://media/1"), settings.mediaUri)
        assertEquals("2", settings.batchSize)
        assertEquals("4", settings.evolve)
    }

    @Test
    fun aMissingOrNullRequiredFieldNamesTheField() {
        val missing = assertThrows(JsonDataException::class.java) {
            // refreshToken is absent, so the message must name it.
            moshi.adapter(AuthResultTokenResponse::class.java).fromJson("""{"token":"t1"}""")
        }
        assertTrue(missing.message, missing.message!!.contains("refreshToken"))
        val nulled = assertThrows(JsonDataException::class.java) {
            // An explicit null for the non-null email fails too, even though the key is present.
            moshi.adapter(LoginRequest::class.java).fromJson("""{"email":null,"password":"x"}""")
        }
        assertTrue(nulled.message, nulled.message!!.contains("email"))
    }
}
