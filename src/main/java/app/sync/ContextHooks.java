package app.sync;

import android.content.Context;

public interface ContextHooks {
	public void init(Context con);
	
	public void subscribe(Context context, Listener l);
	
	public void request(Context context, Callback cb);
	
	public void refresh(Context context, Callback cb);
	
	/**
	 * Receives events and errors for a context registered through subscribe.
	 */
	public interface Listener {
		
		public void onEvent(String event, String status, boolean bool);
		
		public void onError(String error);
		
	}
	
	/**
	 * Receives the result string from request and refresh.
	 */
	public interface Callback {
		
		public void onResult(String res);
		
	}
}
