package game;

import core.net.PlayerConnection;
import core.threading.SessionManager;

import game.matchMaker.Match;
import game.monopoly.Game;
import game.monopoly.GameFactory;
import game.monopoly.gameEvents.RollEvent;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * A client of the wire format, fixed dice, and servers and games made as the start makes them.
 */
class TestSupport {
    /**
     * Starts the server as main does, for games of two, and returns its port.
     */
    static int startServer() throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Main.start(port, 2);
        return port;
    }

    /**
     * The dice roll these values, then at random.
     */
    static void dice(Integer... values) {
        ArrayDeque<Integer> rolls = new ArrayDeque<Integer>(Arrays.asList(values));
        RollEvent.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return rolls.isEmpty() ? super.nextInt(bound) : rolls.poll() - 1;
            }
        };
    }

    /**
     * A started game of connections 1 to players, made by GameFactory; their sends fail and are
     * logged.
     */
    static Game newGame(int players) {
        SessionManager sessionManager = new SessionManager();
        Main.addCommands(sessionManager);
        GameFactory gameFactory = new GameFactory();
        gameFactory.setSessionManager(sessionManager);
        Match match = new Match();
        for (int id = 1; id <= players; id++) {
            match.getPlayersList().add(new PlayerConnection(id, new Socket()));
        }
        return gameFactory.createGame(match);
    }

    static class Client {
        final int id;
        private final DataInputStream in;
        private final DataOutputStream out;

        /**
         * Connects; id is the number that the server gives this connection.
         */
        Client(int port, int id) throws IOException {
            this.id = id;
            Socket socket = new Socket("localhost", port);
            socket.setSoTimeout(1000);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        }

        void send(int type, int... values) throws IOException {
            out.writeInt(type);
            out.writeInt(values.length);
            for (int value : values) {
                out.writeInt(value);
            }
        }

        /**
         * The next packet, type first, or null when none comes within a second.
         */
        List<Integer> read() throws IOException {
            List<Integer> packet = new ArrayList<Integer>();
            try {
                packet.add(in.readInt());
            } catch (SocketTimeoutException e) {
                return null;
            }
            for (int count = in.readInt(); count > 0; count--) {
                packet.add(in.readInt());
            }
            return packet;
        }
    }
}
