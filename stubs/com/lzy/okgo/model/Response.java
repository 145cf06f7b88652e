/*
 * Stand-in for the OkGo library's com.lzy.okgo.model.Response: what a callback receives.
 * body() is the reply text (null when no reply came).
 */
package com.lzy.okgo.model;

public final class Response<T> {
    private T body;

    private Response(T body) {
        this.body = body;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body);
    }

    public static <T> Response<T> error(T body) {
        return new Response<>(body);
    }

    public T body() {
        return body;
    }
}
