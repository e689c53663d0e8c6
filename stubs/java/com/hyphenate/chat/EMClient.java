/*
 * Stand-in for the Hyphenate chat SDK (not served): the in-process chat client, no network.
 * Chat accounts are registered with createAccount (the app's server stand-in calls it when it hands out
 * hx_user/hx_pass); login checks the credentials against them. The logged-in user is remembered in
 * SharedPreferences like the SDK remembers its session, so isLoggedInBefore() survives a restart.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.EMLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final String PREFS = "hyphenate_session";
    private static final String KEY_USER = "current_user";
    private static EMClient instance;

    /** username -> password of every chat account (the chat server side; kept across app restarts). */
    private final Map<String, String> accounts = new HashMap<String, String>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private Context appContext;
    private EMOptions options = new EMOptions();
    private volatile String currentUser;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Starts the client for this application. A new application (a new process) starts with an empty
     * local message store and no listeners, and takes up the session remembered in its preferences.
     */
    public synchronized void init(Context context, EMOptions options) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (options != null) {
            this.options = options;
        }
        if (app == appContext) {
            return;
        }
        appContext = app;
        chatManager.reset();
        connectionListeners.clear();
        currentUser = prefs().getString(KEY_USER, null);
    }

    /** The options given to init. */
    public EMOptions getOptions() {
        return options;
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void saveSession(String user) {
        if (appContext != null) {
            prefs().edit().putString(KEY_USER, user).apply();
        }
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }

    /** Registers a chat account, or sets the password of an existing one. */
    public synchronized void createAccount(String username, String password) {
        // An existing name just gets the new password, with no error; the SDK's createAccount
        // throws HyphenateException then.
        if (username != null && password != null) {
            accounts.put(username, password);
        }
    }

    /**
     * Checks the credentials and calls back on the caller's thread before returning; the SDK logs
     * in asynchronously and calls back on its own thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        int code;
        String error;
        synchronized (this) {
            if (username == null || username.isEmpty()) {
                code = EMError.INVALID_USER_NAME;
                error = "invalid user name";
            } else if (password == null || password.isEmpty()) {
                code = EMError.INVALID_PASSWORD;
                error = "invalid password";
            } else if (currentUser != null) {
                code = EMError.USER_ALREADY_LOGIN;
                error = "User is already login";
            } else if (!accounts.containsKey(username)) {
                code = EMError.USER_NOT_FOUND;
                error = "User dosn't exist";
            } else if (!accounts.get(username).equals(password)) {
                code = EMError.USER_AUTHENTICATION_FAILED;
                error = "invalid password";
            } else {
                code = EMError.EM_NO_ERROR;
                error = null;
                currentUser = username;
                saveSession(username);
            }
        }
        if (code != EMError.EM_NO_ERROR) {
            if (callback != null) {
                callback.onError(code, error);
            }
            return;
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public int logout(boolean unbindToken) {
        synchronized (this) {
            currentUser = null;
            saveSession(null);
        }
        return EMError.EM_NO_ERROR;
    }

    /**
     * Calls back before returning; the SDK's logout with a callback runs asynchronously.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The account logs in on another device: when it is the logged-in user here, this session ends and
     * the connection listeners get onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE).
     */
    public void loginOnOtherDevice(String username) {
        synchronized (this) {
            if (username == null || !username.equals(currentUser)) {
                return;
            }
            currentUser = null;
            saveSession(null);
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        }
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
