/*
 * Part of the stand-in for the app's back end, which can't be had here: a small working server
 * on 127.0.0.1 that serves both of the app's services, its uploads, pages and images.
 */
package com.talretix.stubserver;

import java.util.Map;

/**
 * The billing decision of the stand-in server's payment routes (/pay/fee.htm, /pay/autoFee.htm,
 * /share/registerTerrace.htm and both alipay routes). The default refuses every payment, so they
 * answer unpaid and change nothing. Only test code may install another gate, through
 * {@link #set}; nothing in the app, the command line or a property reaches it.
 */
public interface PaymentGate {
	PaymentGate REFUSE = (route, fields) -> false;

	/** route is the path without the "/uc" prefix; fields are the request's fields, read-only. */
	boolean pay(String route, Map<String, String> fields);

	/** Installs a gate for every server in this JVM; null restores {@link #REFUSE}. */
	static void set(PaymentGate gate) {
		GateHolder.gate = gate == null ? REFUSE : gate;
	}

	static PaymentGate current() {
		return GateHolder.gate;
	}
}

/** Holds the installed gate; interfaces cannot hold a mutable field. */
final class GateHolder {
	static volatile PaymentGate gate = PaymentGate.REFUSE;

	private GateHolder() {
	}
}
