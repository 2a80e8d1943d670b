package app.discounts3;

public abstract class SharedOptions {
	
	/**
	 * A single static instance, built once at class load and shared by all users.
	 */
	public static final a0.a_2 composableLambda;
	
	static {
		int key = 1565262321;
		boolean tracked = false;
		ComposeContentLambda content = ComposeContentLambda.INSTANCE;
		composableLambda = new a0.a_2(key, tracked, content);
	}
}
