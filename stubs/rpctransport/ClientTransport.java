// Stand-in for gRPC-OkHttp's OkHttpClientTransport (merged library internal): the fields the start task reads; errors are logged.
package rpctransport;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import http2.ErrorCode;
import measurement.FrameHandler;
import okhttp3.ConnectionSpec;
import rpc.Attributes;
import rpc.RpcStatus;
import rpcinternal.AuthorityParser;

public class ClientTransport {
    public final Object lock = new Object();
    public InetSocketAddress address;
    public ProxiedAddress proxiedAddress;
    public SocketFactory socketFactory = SocketFactory.getDefault();
    public SSLSocketFactory sslSocketFactory;
    public HostnameVerifier hostnameVerifier;
    public String authority;
    public ConnectionSpec connectionSpec;
    public Attributes attributes = Attributes.EMPTY;
    public FrameHandler frameHandler;

    public static class ProxiedAddress {
        public SocketAddress proxyAddress;
        public InetSocketAddress targetAddress;
        public String username, password;
    }

    public int getOverridenPort() {
        int port = AuthorityParser.toUri(authority).getPort();
        return port != -1 ? port : address.getPort();
    }

    public void onError(int streamId, ErrorCode code, RpcStatus status) {
        Log.w("OkHttpClientTransport", code + " on stream " + streamId + ": " + status);
    }

    /**
     * gRPC's transport also turns such a failure into an UNAVAILABLE shutdown of the connection
     * and its streams, which this one skips.
     */
    public void onException(Exception e) {
        Log.w("OkHttpClientTransport", "Transport failed", e);
    }

    public static Socket createHttpProxySocket(ClientTransport transport, InetSocketAddress target, InetSocketAddress proxy,
            String user, String password) throws IOException {
        Socket socket = transport.socketFactory.createSocket(proxy.getAddress(), proxy.getPort());
        socket.setTcpNoDelay(true);
        String host = target.getHostString() + ":" + target.getPort();
        StringBuilder request = new StringBuilder("CONNECT " + host + " HTTP/1.1\r\nHost: " + host + "\r\n");
        if (user != null && password != null) {
            byte[] credentials = (user + ":" + password).getBytes(StandardCharsets.ISO_8859_1);
            request.append("Proxy-Authorization: Basic ").append(Base64.encodeToString(credentials, Base64.NO_WRAP)).append("\r\n");
        }
        OutputStream out = socket.getOutputStream();
        out.write(request.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        InputStream in = socket.getInputStream();
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            int b = in.read();
            if (b == -1) {
                socket.close();
                throw new IOException("Proxy closed the connection");
            }
            head.append((char) b);
        }
        String[] status = head.substring(0, head.indexOf("\r\n")).split(" ");
        if (status.length < 2 || !status[1].startsWith("2")) {
            socket.close();
            // This fails with an IOException, whereas gRPC's transport fails with an UNAVAILABLE
            // status exception that carries the proxy's reply.
            throw new IOException("Failed to connect through proxy: " + head.substring(0, head.indexOf("\r\n")));
        }
        return socket;
    }
}
