package core.threading;

import core.net.PlayerConnection;
import core.net.Session;

import java.util.HashMap;

/**
 * Session 1 is the lobby, where every new connection is put; each game gets a session of its own.
 */
public class SessionManager {
    private HashMap<Integer, Session> sessions = new HashMap<Integer, Session>();

    public SessionManager() {
        createSession();
    }

    public Session createSession() {
        Session session = new Session(sessions.size() + 1);
        sessions.put(session.id, session);
        return session;
    }

    public Session getSession(int id) {
        return sessions.get(id);
    }

    public void transfer(PlayerConnection connection, Session from, Session to) {
        from.connections.remove(connection);
        to.connections.add(connection);
    }
}
