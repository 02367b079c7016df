package app.sync;

import android.content.Context;

public interface ContextHooks {
	public void init(Context context);
	
	public void login(Context context, Listener listener);
	
	public void prepareLogin(Context context, Callback callback);
	
	public void loginStub(Context context, Callback callback);
	
	/**
	 * Receives events and errors for a context registered through login.
	 */
	public interface Listener {
		
		public void onEvent(String uid, String session, boolean idChanged);
		
		public void onError(String error);
		
	}
	
	/**
	 * Receives the result string from prepareLogin and loginStub.
	 */
	public interface Callback {
		
		public void onResult(String result);
		
	}
}
