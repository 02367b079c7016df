/*
 * Abstract BaseChannel whose subclasses supply a string value and key; onUpdate does nothing
 * unless overridden.
 */
package app.sync;

public abstract class AbstractSetting extends BaseChannel {
	public abstract String getValue();
	public abstract void setValue(String value);
	public abstract void setKey(String key);
	public void onUpdate(String key){}
}
