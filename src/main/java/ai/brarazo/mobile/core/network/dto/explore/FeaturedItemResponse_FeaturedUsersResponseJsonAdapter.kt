/*
 * Converts a featured users item to and from FeaturedItemResponse.FeaturedUsersResponse, whose
 * only field is a required users list read through a list adapter built from moshi. Unknown keys
 * are skipped, so extra fields sent by the server do not stop parsing.
 */
package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.v80
import unnamed.xb8

class FeaturedItemResponse_FeaturedUsersResponseJsonAdapter(moshi: qx4) : bm3<FeaturedItemResponse.FeaturedUsersResponse>() {
    private val options: qu8 = qu8.of(*arrayOf("users"))

    
    private val usersAdapter: bm3<List<FeaturedUserResponse>> = moshi.adapter(
        v80.newParameterizedType(
            List::class.java,
            *arrayOf(FeaturedUserResponse::class.java)
        ), emptySet(), "users"
    )

    
    public override fun fromJson(reader: im3): FeaturedItemResponse.FeaturedUsersResponse {
        reader.beginObject()
        var users: List<FeaturedUserResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for users throws at once. A missing users key throws only after
                // endObject, in the constructor call below.
                0 -> users = usersAdapter.fromJson(reader) ?: throw xb8.unexpectedNull(
                    "users", "users", reader
                )
            }
        }
        reader.endObject()
        return FeaturedItemResponse.FeaturedUsersResponse(
            users = users ?: throw xb8.missingProperty("users", "users", reader)
        )
    }

    
    /**
     * A null value is rejected rather than written as JSON null. Callers that need null output
     * must wrap this adapter, as the message says.
     */
    public override fun toJson(writer: mm3, value: FeaturedItemResponse.FeaturedUsersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        usersAdapter.toJson(writer, value.users)
        writer.endObject()
    }

    
    /**
     * Builds GeneratedJsonAdapter(FeaturedItemResponse.FeaturedUsersResponse), which is 64
     * characters and matches the buffer size.
     */
    public override fun toString(): String = buildString(64) {
        this.append("GeneratedJsonAdapter(")
        this.append("FeaturedItemResponse.FeaturedUsersResponse")
        this.append(')')
    }
}
