/*
 * Keeps accounts, pending mail codes, feedback, logs and the app version in memory, and answers
 * the member, feedback, version and log routes registered in the constructor. Passwords are stored
 * as md5 hex. A mail code is kept per lower-cased address together with a client id, written to
 * the server log, and removed once useMailCode accepts it. Each login issues a new authcode that
 * byAuthcode finds again, and a uuid login creates a guest account whose random eight-digit
 * password is returned once. Profile fields travel Base64-encoded; nickname and birthday are kept
 * as text and the others as integers.
 */
package com.brirolor.fitpray.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Accounts by e-mail (mail codes to the log), anonymous device accounts, login tokens (authcode), the profile,
 * account deletion, feedback and the app's logs.
 */
public class AccountEndpoints {

    public static class Account {
        public String uid;
        public String account;
        public String email = "";
        // md5 of the password, as the app sends it
        public String password;
        public String authcode;
        // nickname, sex, birthday, stature, weight, institution, temp_unit (decoded)
        public final Map<String, Object> info = new LinkedHashMap<>();
    }

    private static final String[] PROFILE = {"nickname", "sex", "birthday", "stature", "weight", "institution", "temp_unit"};

    private final BackendServer server;
    private final Random random = new Random();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    // e-mail -> {client_id, code}
    private final Map<String, String[]> codes = new LinkedHashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> logs = new ArrayList<>();
    // the app's latest version {version_code, version_name, content, url}; empty: none newer than the app
    public final Map<String, Object> appVersion = new LinkedHashMap<>();
    private int nextUid = 10001;

    AccountEndpoints(BackendServer server) {
        this.server = server;
        server.route("POST", "api/member/uuid_login", this::uuidLogin);
        server.route("POST", "api/member/login", this::login);
        server.route("GET", "api/member/mail_code", this::mailCode);
        server.route("POST", "api/member/register_email", this::registerEmail);
        server.route("POST", "api/member/email_bind", this::emailBind);
        server.route("POST", "api/member/forget_pwd", this::forgetPwd);
        server.route("GET", "api/member/info", this::getInfo);
        server.route("POST", "api/member/info", this::postInfo);
        server.route("POST", "api/member/delete", this::delete);
        server.route("POST", "api/member/life", c -> record(logs, c, true, "app_type", "app_version"));
        server.route("POST", "api/feedback", c -> record(feedback, c, true, "feedback"));
        server.route("GET", "api/app/version", c -> appVersion);
        server.route("POST", "api/log/app", c -> record(logs, c, false, "json_log"));
        server.route("POST", "api/log/push", c -> record(logs, c, true, "device_model", "error_code", "error_msg", "phone_model", "system"));
    }

    /** A new account with this e-mail and password (plain; stored as the app's md5), e.g. for a login test. */
    public Account create(String email, String password) {
        synchronized (server) {
            Account account = newAccount(email);
            account.email = email;
            account.password = BackendServer.md5(password);
            return account;
        }
    }

    public Account byEmail(String email) {
        synchronized (server) {
            for (Account account : accounts.values()) {
                if (account.email.equalsIgnoreCase(email) || account.account.equalsIgnoreCase(email)) {
                    return account;
                }
            }
            return null;
        }
    }

    public Account byUid(String uid) {
        synchronized (server) {
            return accounts.get(uid);
        }
    }

    public Account byAuthcode(String authcode) {
        synchronized (server) {
            for (Account account : accounts.values()) {
                if (!authcode.isEmpty() && authcode.equals(account.authcode)) {
                    return account;
                }
            }
            return null;
        }
    }

    /** The last mail code sent to this address (null if none), as the log shows it. */
    public String mailCode(String email) {
        synchronized (server) {
            String[] code = codes.get(email.toLowerCase());
            return code == null ? null : code[1];
        }
    }

    /** Checks the mail code a client got for this e-mail; it can be used once. */
    public void useMailCode(Call call, String email) throws Fail {
        String[] code = codes.get(email.toLowerCase());
        if (code == null || !code[0].equals(call.param("client_id")) || !code[1].equals(call.param("code"))) {
            throw new Fail("400", "wrong verification code");
        }
        codes.remove(email.toLowerCase());
    }

    /** The reply of a login (UUIDLoginBean) with a new authcode. */
    public Map<String, Object> login(Account account, String plainPassword) {
        account.authcode = BackendServer.md5(account.uid + System.nanoTime() + random.nextInt());
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("uid", account.uid);
        bean.put("authcode", account.authcode);
        bean.put("account", account.account);
        bean.put("password", plainPassword);
        return bean;
    }

    private Account newAccount(String name) {
        Account account = new Account();
        account.uid = String.valueOf(nextUid++);
        account.account = name == null ? "guest" + account.uid : name;
        accounts.put(account.uid, account);
        return account;
    }

    // anonymous account of this device: its account and password are sent back once
    private Object uuidLogin(Call call) {
        String password = String.format("%08d", random.nextInt(100_000_000));
        Account account = newAccount(null);
        account.password = BackendServer.md5(password);
        return login(account, password);
    }

    private Object login(Call call) throws Fail {
        Account account = byEmail(call.require("account"));
        if (account == null || !account.password.equalsIgnoreCase(call.param("password"))) {
            throw new Fail("400", "wrong account or password");
        }
        return login(account, "");
    }

    // type 0: registration (the address must be new); other types: an address of an account
    private Object mailCode(Call call) throws Fail {
        String email = call.require("email").toLowerCase();
        if ("0".equals(call.param("type")) == (byEmail(email) != null)) {
            throw new Fail("400", "0".equals(call.param("type")) ? "the e-mail is registered already" : "no account with this e-mail");
        }
        String clientId = BackendServer.md5(email + System.nanoTime()).substring(0, 16);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(email, new String[]{clientId, code});
        server.log("mail to " + email + ": verification code " + code);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("client_id", clientId);
        return bean;
    }

    private Object registerEmail(Call call) throws Fail {
        String email = call.require("email");
        if (byEmail(email) != null) {
            throw new Fail("400", "the e-mail is registered already");
        }
        if (!call.require("password").equals(call.param("checkpass"))) {
            throw new Fail("400", "the passwords differ");
        }
        useMailCode(call, email);
        Account account = newAccount(email);
        account.email = email;
        account.password = call.param("password");
        return login(account, "");
    }

    private Object emailBind(Call call) throws Fail {
        Account account = call.account();
        String email = call.require("email");
        if (byEmail(email) != null) {
            throw new Fail("400", "the e-mail is registered already");
        }
        useMailCode(call, email);
        account.email = email;
        return null;
    }

    // a new password (md5, with checkpass) for the account of this e-mail, with its mail code
    private Object forgetPwd(Call call) throws Fail {
        String email = call.require("email");
        Account account = byEmail(email);
        if (account == null) {
            throw new Fail("400", "no account with this e-mail");
        }
        if (!call.require("password").equals(call.param("checkpass"))) {
            throw new Fail("400", "the passwords differ");
        }
        useMailCode(call, email);
        account.password = call.param("password");
        return null;
    }

    // the profile as one JSON, encoded like the app's StringUtils.encodeInfo
    private Object getInfo(Call call) throws Fail {
        Account account = call.account();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", account.uid);
        info.put("email", account.email);
        info.putAll(account.info);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("info", Base64.getEncoder().encodeToString(BackendServer.GSON.toJson(info).getBytes(StandardCharsets.UTF_8)));
        return bean;
    }

    // every field comes encoded (StringUtils.encodeInfo)
    private Object postInfo(Call call) throws Fail {
        Account account = call.account();
        for (String name : PROFILE) {
            if (call.params.containsKey(name)) {
                String value;
                try {
                    value = new String(Base64.getDecoder().decode(call.param(name).trim()), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    throw new Fail("400", name + " is not encoded");
                }
                boolean text = "nickname".equals(name) || "birthday".equals(name);
                try {
                    account.info.put(name, text ? value : (Object) Integer.parseInt(value));
                } catch (NumberFormatException e) {
                    throw new Fail("400", name + " is not a number");
                }
            }
        }
        return null;
    }

    private Object delete(Call call) throws Fail {
        accounts.remove(call.account().uid);
        return null;
    }

    // keeps the named parameters (and the account's uid for a logged-in call)
    private Object record(List<Map<String, String>> into, Call call, boolean login, String... names) throws Fail {
        Map<String, String> entry = new LinkedHashMap<>();
        if (login) {
            entry.put("uid", call.account().uid);
        }
        for (String name : names) {
            entry.put(name, call.param(name));
        }
        into.add(entry);
        return null;
    }
}
