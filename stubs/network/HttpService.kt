// Stand-in for the maker's small network utility: a GET with query and headers that gives the
// raw response. The system property "ticket.api.url" (for example http://127.0.0.1:8089), when
// set, sends every request to that scheme, host and port instead: that is how the app reaches
// the ticket API stand-in server (stubs/server) on this machine.
package network

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HttpService {
    @GET
    suspend fun get(@Url url: String, @QueryMap params: Map<String, String>, @HeaderMap headers: Map<String, String>): Response<ResponseBody>

    companion object {
        fun create(): HttpService {
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                val target = System.getProperty("ticket.api.url")?.let(HttpUrl::get)
                chain.proceed(if (target == null) request else request.newBuilder()
                    .url(request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build()).build())
            }.build()
            return Retrofit.Builder().baseUrl("http://localhost/").client(client).build().create(HttpService::class.java)
        }
    }
}
