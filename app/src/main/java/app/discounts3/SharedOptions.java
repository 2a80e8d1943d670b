/*
 * Creates one ComposableLambda when the class loads and shares it as a static field. It wraps
 * ComposeContentLambda.INSTANCE under a fixed integer key with tracking turned off.
 */
package app.discounts3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedOptions {
	
	public static final ComposableLambda composableLambda;
	
	static {
		int key = 1565262321;
		boolean tracked = false;
		ComposeContentLambda content = ComposeContentLambda.INSTANCE;
		composableLambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, content);
	}
}
