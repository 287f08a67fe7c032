package com.zqhy.sdk.model;

/** Stand-in for the BaTu platform SDK (com.zqhy.sdk), which no registry serves: called members only. */
public class PayParams {
	public int serverid;
	public float amount;
	public String username;
	public String token;
	public String role_id;
	public String role_name;
	public String product_name;
	public String servername;
	public String out_trade_no;
	public String extendsinfo;
}
