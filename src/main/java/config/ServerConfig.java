package config;

import retrofit2.Retrofit;

/**
 * The config server's address and the Retrofit built on it, shared by the config and room calls.
 */
public final class ServerConfig {
    public static StringBuilder baseUrlBuilder;
    public static Retrofit retrofit;
}
