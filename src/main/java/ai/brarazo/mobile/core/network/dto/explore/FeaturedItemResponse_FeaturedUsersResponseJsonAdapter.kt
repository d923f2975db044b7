package ai.brarazo.mobile.core.network.dto.explore

import unnamed.bm3
import unnamed.im3
import unnamed.l32
import unnamed.mm3
import unnamed.qu8
import unnamed.qx4
import unnamed.v80
import unnamed.xb8

class FeaturedItemResponse_FeaturedUsersResponseJsonAdapter(moshi: qx4) : bm3<FeaturedItemResponse.FeaturedUsersResponse>() {
    /**
     * The only name, so index 0 is users.
     */
    private val options: qu8 = qu8.p(*arrayOf("users"))

    
    private val usersAdapter: bm3<List<FeaturedUserResponse>> = moshi.b(
        v80.R(
            List::class.java,
            *arrayOf(FeaturedUserResponse::class.java)
        ), l32.d, "users"
    )

    
    /**
     * Users is required: an explicit null throws at once, a missing key throws after the object
     * closes. An empty list is accepted.
     */
    public override fun a(reader: im3): FeaturedItemResponse.FeaturedUsersResponse {
        reader.d()
        var users: List<FeaturedUserResponse>? = null
        while (reader.z()) {
            when (reader.n0(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.p0()
                    reader.q0()
                }
                0 -> users = usersAdapter.a(reader) ?: throw xb8.l(
                    "users", "users", reader
                )
            }
        }
        reader.m()
        return FeaturedItemResponse.FeaturedUsersResponse(
            users = users ?: throw xb8.f("users", "users", reader)
        )
    }

    
    public override fun f(writer: mm3, value: FeaturedItemResponse.FeaturedUsersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("users")
        usersAdapter.f(writer, value.users)
        writer.e()
    }

    
    /**
     * 64 fits 21 + 42 + 1 characters exactly.
     */
    public override fun toString(): String = buildString(64) {
        this.append("GeneratedJsonAdapter(")
        this.append("FeaturedItemResponse.FeaturedUsersResponse")
        this.append(')')
    }
}
