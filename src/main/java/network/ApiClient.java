package network;

import com.vellanex.video.cc3.Livevideocall.VideoInterface;

import config.ServerConfig;

/**
 * The room API on the server of ServerConfig.retrofit.
 */
public final class ApiClient {
    public static VideoInterface getApi() {
        return ServerConfig.retrofit.create(VideoInterface.class);
    }
}
