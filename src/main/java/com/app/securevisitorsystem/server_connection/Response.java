/*
 * Immutable result object handed from a network call to its observer. It carries a Status plus
 * either the JSON payload or the Throwable; the factories never set both. The static factories are
 * the only way to build one. The WithApiType variants also record a caller-chosen tag for the call
 * that produced the result, so a shared observer can distinguish results from several APIs.
 */
package com.app.securevisitorsystem.server_connection;

import com.google.gson.JsonElement;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class Response {
    public final Status status;

    public final String apiType;

    @Nullable
    public final JsonElement data;

    @Nullable
    public final Throwable error;

    /**
     * apiType is left null here, so results from loading, success and error carry no call tag.
     */
    private Response(Status status, @Nullable JsonElement data, @Nullable Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
        this.apiType = null;
    }

    private Response(Status status, String apiType,@Nullable JsonElement data, @Nullable Throwable error) {
        this.status = status;
        this.apiType = apiType;
        this.data = data;
        this.error = error;
    }

    /**
     * Both data and error are null, so observers must check status before reading either field.
     */
    public static Response loading() {
        return new Response(Status.LOADING, null, null);
    }

    public static Response success(@NonNull JsonElement jsonElement) {
        return new Response(Status.SUCCESS, jsonElement, null);
    }

    public static Response successWithApiType(String apiType, @NonNull JsonElement jsonElement) {
        return new Response(Status.SUCCESS, apiType,jsonElement, null);
    }

    public static Response error(@NonNull Throwable error) {
        return new Response(Status.ERROR, null, error);
    }

    public static Response errorWithApiType(String apiType, @NonNull Throwable error) {
        return new Response(Status.ERROR, apiType,null, error);
    }
}
