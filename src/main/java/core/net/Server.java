/*
 * Accepts TCP clients and turns each client's stream of ints into packets for the handlers
 * registered by type. start binds the port and spawns an accept thread. Each accepted socket
 * becomes a PlayerConnection with the next id, joins session 1 and gets a reader thread of its
 * own. Every reader passes its packets to the synchronized handle, so handlers run one at a time
 * under the same lock that guards the lobby list. setSessionManager has to be called before the
 * first client connects.
 */
package core.net;

import core.events.BaseEventHandler;
import core.net.packets.BytePacket;
import core.threading.SessionManager;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * TCP server: a thread accepts connections and a thread per connection reads its packets. The
 * packets are handled one at a time, under this server's lock, because game state is not
 * thread-safe.
 */
public class Server {
    private static Logger log = Logger.getLogger(Server.class.getName());
    private HashMap<Integer, BaseEventHandler> handlers = new HashMap<Integer, BaseEventHandler>();
    private SessionManager sessionManager;
    private int port;
    /**
     * Goes up by one for each accepted connection, so ids start at 1.
     */
    private int lastConnectionId = 0;

    public Server(int port) {
        this.port = port;
    }

    public void addHandler(int type, BaseEventHandler handler) {
        handlers.put(type, handler);
    }

    /**
     * Binds the port and returns; connections are accepted on a thread of their own.
     */
    public void start() throws IOException {
        ServerSocket serverSocket = new ServerSocket(port);
        log.info("listening on port " + port);
        new Thread(() -> accept(serverSocket), "accept").start();
    }

    private void accept(ServerSocket serverSocket) {
        while (true) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                log.error("accept failed", e);
                // A failed accept ends this loop and its thread, while reader threads that already
                // exist keep running.
                return;
            }
            PlayerConnection connection = new PlayerConnection(++lastConnectionId, socket);
            // This is the lock that handlers also run under, and handlers move connections out of
            // the lobby list.
            synchronized (this) {
                sessionManager.getSession(1).connections.add(connection);
            }
            log.info("new " + connection);
            new Thread(() -> read(connection), "connection-" + connection.id).start();
        }
    }

    private void read(PlayerConnection connection) {
        // try-with-resources closes the socket when reading stops. That happens on the
        // EOFException readInt throws when the client disconnects, or on any other read error.
        try (Socket socket = connection.socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (true) {
                BytePacket packet = new BytePacket(in.readInt());
                // A count of zero or less leaves the packet's input empty.
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    packet.input.add(in.readInt());
                }
                handle(packet, connection);
            }
        } catch (IOException e) {
            log.info(connection + " closed: " + e);
        }
    }

    /**
     * Packets of an unknown type are logged and dropped. A RuntimeException from a handler is
     * logged here, so the reader thread goes on with the next packet.
     */
    private synchronized void handle(BytePacket packet, PlayerConnection sender) {
        BaseEventHandler handler = handlers.get(packet.type);
        if (handler == null) {
            log.warn("no handler for packet type " + packet.type + " from " + sender);
            return;
        }
        try {
            handler.handle(packet, sender);
        } catch (RuntimeException e) {
            log.error("packet type " + packet.type + " from " + sender + " failed", e);
        }
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }
}
