package app.sync;

import android.content.Context;

public interface ContextHooks {
	public void init(Context con);
	
	public void login(Context context, Listener l);
	
	public void prepareLogin(Context context, Callback cb);
	
	public void loginStub(Context context, Callback cb);
	
	/**
	 * Receives events and errors for a context registered through login.
	 */
	public interface Listener {
		
		public void onEvent(String event, String status, boolean bool);
		
		public void onError(String error);
		
	}
	
	/**
	 * Receives the result string from prepareLogin and loginStub.
	 */
	public interface Callback {
		
		public void onResult(String res);
		
	}
}
