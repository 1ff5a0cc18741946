// Replacement for the plug-in maker's task framework: how a task is named, ordered and hooked up.
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskDescriptor
{
	String name();

	/**
	 * Higher runs first.
	 */
	int priority();

	/**
	 * A blocking task that acted ends the tick.
	 */
	boolean blocking() default false;

	/**
	 * Whether the task is registered on the event bus.
	 */
	boolean register() default false;
}
