/*
 * Serves real-time clients over Apache MINA. messageReceived turns the command type of each
 * incoming MessageTransport into a code and handles login, quit and broadcast. The sessions and
 * clients sets are shared by all connections and kept in step: login adds to both, sessionClosed
 * removes from both, and broadcast and kick walk sessions while holding its lock. A session's
 * login name is stored in its CLIENT attribute, and that name links the session to the clients
 * set.
 */
package com.evratia.mina;

import com.evratia.mina.ssm.MessageTransport;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.mina.common.IoHandlerAdapter;
import org.apache.mina.common.IoSession;
import org.apache.mina.util.SessionLog;

/**
 * Implementation of an IoHandler.
 * Server with Mina framework for real-time communication
 */
public class NetProtocolHandler extends IoHandlerAdapter {

    /**
     * Identifies key for storing user's name to be stored in session.
     */
    private final String CLIENT = "CLIENT";

    /** Collection of all client sessions on the server */
    private final Set<IoSession> sessions = Collections.synchronizedSet(new HashSet<IoSession>());

    /** Collection of each client's login id */
    private final Set<String> clients = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Log the exception if any is thrown,
     * then close the session immediately
     */
    @Override
    public void exceptionCaught(IoSession session, Throwable cause) {
        // Closing the session makes MINA call sessionClosed, which drops the session from both
        // sets and tells the remaining users.
        SessionLog.error(session, "", cause);
        session.close();
    }

    /**
     * Invoked when Session received message
     */
    @Override
    public void messageReceived(IoSession session, Object messageObject) {
    	try {
    		MessageTransport messageTrans = null;
    		if(messageObject instanceof MessageTransport) {
    			messageTrans = (MessageTransport) messageObject;
    		}
			// Parsing uses com.evratia.mina.ssm.NetCommand while the case labels below use
			// com.evratia.mina.NetCommand; the switch works because both define LOGIN 0, QUIT 1
			// and BROADCAST 2. An unknown command type throws IllegalArgumentException, which is
			// caught at the end.
			com.evratia.mina.ssm.NetCommand command = com.evratia.mina.ssm.NetCommand.valueOf(messageTrans.getCommandType());
			// Null until this session logs in, because only the LOGIN case sets this attribute.
			String client = (String)session.getAttribute(CLIENT);

			switch (command.toInt()) {
	            /*
	             * If a command of Login invoked.
	             * Validate a user if s/he already has been logged on.
	             * Add the user to list of session if a user is validated as a new user.
	             */
	            case NetCommand.LOGIN:
	            	for(int i=0; i< clients.size();i++) {
	            		
	            	}
	            	// A session that already has a name is refused, and the error goes back only
	            	// on its own connection.
	            	if (client != null) {
	                    messageTrans.setMessage("LOGIN ERROR user " + client + " already logged in.");
	                    session.write(messageTrans);
	                    break;
	                }

	            	// Another session already holds this name; refusing it keeps names in clients
	            	// unique, which kick relies on.
	            	if (clients.contains(messageTrans.getClient())) {
	                    messageTrans.setMessage("LOGIN ERROR user " + messageTrans.getClient() + " already logged in.");
	                    session.write(messageTrans);
	                    break;
	                }
	                // The session joins the set and gets its name before the broadcast, so
	                // broadcast's name check skips the new user and only the others hear of the
	                // join.
	                sessions.add(session);
	                session.setAttribute(CLIENT, messageTrans.getClient());
	                clients.add(messageTrans.getClient());
	                // broadcast login response to the other client users
	                messageTrans.setMessage("The user " + messageTrans.getClient() + " has joined the chat session.");
	                messageTrans.setStatus("OK");
	                broadcast(messageTrans);

	                printUsers();
	                break;
	            
	            /*
	             * If a command of Logout invoked.
	             * Remove a client session
	             */
	            case NetCommand.QUIT:
	            	// A plain string is written here, not a MessageTransport; the close then
	            	// triggers sessionClosed, which does the cleanup.
	            	session.write("QUIT OK");
	            	session.close();
	                break;

	            /*
	             * If a command of Broadcast invoked.
	             * Message is broadcasted to all users in list of client sessions
	             */
	            case NetCommand.BROADCAST:
	                broadcast(messageTrans);
	                break;

	            default:
	                SessionLog.info(session, "Unhandled command: " + command);
	                break;
	        } 
    	} catch (IllegalArgumentException e) {
    		// Unknown commands are only logged at debug level, and the sender gets no reply.
    		SessionLog.debug(session, e.getMessage());
    		return;
    	}
    }

    /**
     * Broadcast message to all connected client sessions except the sender's.
     * @param message Request message
     */
    public void broadcast(MessageTransport message) {
    	// Overwrites the status of the caller's message object with OK before sending it.
    	message.setStatus("OK");
        // Iterating a Collections.synchronizedSet requires holding the set's own lock, so that a
        // concurrent login or close cannot change it during the loop.
        synchronized (sessions) {
            for (IoSession session : sessions) {
                if (session.isConnected() && !session.getAttribute(CLIENT).equals(message.getClient())) {
                    session.write(message);
                }
            }
        }
    }

    /**
     * Walk all connected sessions
     */
    private void printUsers() {
        synchronized (sessions) {
            for (IoSession session : sessions) {
                if (session.isConnected()) {}
            }
        }
    }
	/**
	 * Close client session and remove all user's info from session list.
	 * @param session Client session
	 */
	public void sessionClosed(IoSession session) throws Exception {
        // Null for a session that never logged in.
        String client = (String)session.getAttribute(CLIENT);
        clients.remove(client);
        sessions.remove(session);
        
        // Tells the remaining users who left; the closed session was already removed from
        // sessions, so it is not written to.
        MessageTransport messageTrans = new MessageTransport("SERVER");
        messageTrans.setClient(client);
        broadcast(messageTrans);
        
    }

    /**
     * Check if the user is already joined in chat service.
     *
     * @param name login id user's nickname
     * @return <tt>true</tt> if user has joined,
     *         <tt>false</tt> otherwise.
     */
    public boolean isChatUser(String name) {
        return clients.contains(name);
    }

    /**
     * Obtain total number of users in this chat session.
     *
     * @return number of users
     */
    public int getNumberOfUsers() {
        return clients.size();
    }

    public void kick(String name) {
        synchronized (sessions) {
            for (IoSession session : sessions) {
                // Stops at the first match because login keeps names unique; the close leads to
                // sessionClosed, which clears the name.
                if (name.equals(session.getAttribute(CLIENT))) {
                	// 사용자 정보를 망라 할 수 있는 정보가 필요함.
                	// Expired Session을 처리해야 한다.
                    session.close();
                    break;
                }
            }
        }
    }

}
