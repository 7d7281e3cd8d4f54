/*
 * Declares the Retrofit GET call to method/wall.get, sending every argument as a query parameter
 * and returning a Deferred VkObject.
 */
package app.data.vk;

import kotlinx.coroutines.Deferred;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VkApi {
    @GET("method/wall.get")
    Deferred<VkObject> getWall(@Query("owner_id") String owner_id, @Query("access_token") String access_token, @Query("v") String v, @Query("count") int count, @Query("extended") int extended, @Query("offset") int offset);
}
