package com.brirolor.fitpray.server;

import java.util.Map;

/** One request as a handler sees it: its parameters (query and form, sign already checked) and its account. */
public class Call {
    public final Map<String, String> params;
    private final BackendServer server;

    Call(BackendServer server, Map<String, String> params) {
        this.server = server;
        this.params = params;
    }

    /** The parameter, "" when absent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The parameter; an error reply "400" when absent or empty. */
    public String require(String name) throws Fail {
        String value = param(name);
        if (value.isEmpty()) {
            throw new Fail("400", name + " is required");
        }
        return value;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The account logged in with the request's authcode; an error reply "403" when there is none. */
    public AccountEndpoints.Account account() throws Fail {
        AccountEndpoints.Account account = server.accounts().byAuthcode(param("authcode"));
        if (account == null) {
            throw new Fail("403", "please log in again");
        }
        return account;
    }
}
