package cn.brivenix.services.https;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import cn.brivenix.data.param.BaseParam;
import cn.brivenix.data.vo.BaseVo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a param's fields as JSON to the server, at the path named after the param's class.
 */
public class HttpManager {
    /**
     * The server's address. It points at this machine; a run or a test may point it elsewhere.
     */
    public static String serverUrl = "http://localhost:8080/";
    private static int requestType;
    private static final Gson gson = new Gson();

    /**
     * Kept and sent with every later request, in the header requestType.
     */
    public static void setRequestType(int type) {
        requestType = type;
    }

    /**
     * Returns the answer read into the class of param.data, or null for a bad status or body.
     */
    static BaseVo post(BaseParam param) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + param.getClass().getSimpleName()).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("requestType", String.valueOf(requestType));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(gson.toJson(param).getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }
        try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return gson.fromJson(in, param.data.getClass());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
