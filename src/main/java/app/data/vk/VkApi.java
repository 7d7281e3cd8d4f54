package app.data.vk;

import b.a.g0;

import k.l0.d_2;
import k.l0.p;

public interface VkApi {
    /**
     * The reply parses into VkObject; wall entries arrive under its response field.
     */
    @d_2("method/wall.get")
    g0<VkObject> getWall(@p("owner_id") String owner_id, @p("access_token") String access_token, @p("v") String v, @p("count") int count, @p("extended") int extended, @p("offset") int offset);
}
