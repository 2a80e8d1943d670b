/*
 * Ten shared callbacks created from one class; the id only tells the instances apart, because
 * invoke ignores it as well as the value.
 */
package contact

// Callbacks that ignore the value they receive.
public class NoOpCallbacks(private val id: Int) : Function1<Any, Unit> {
  public override fun invoke(value: Any) {
  }
}

/**
 * The parameter type is Any, so each of these fits any one-argument callback slot that returns
 * Unit, whatever its argument type.
 */
public val noOpFeedback: Function1<Any, Unit> = NoOpCallbacks(0)

public val noOpName: Function1<Any, Unit> = NoOpCallbacks(1)

public val noOpEmail: Function1<Any, Unit> = NoOpCallbacks(2)

public val noOpMessage: Function1<Any, Unit> = NoOpCallbacks(3)

public val noOpCardNumber: Function1<Any, Unit> = NoOpCallbacks(4)

public val noOpCategory: Function1<Any, Unit> = NoOpCallbacks(5)

public val noOpStringInput: Function1<Any, Unit> = NoOpCallbacks(6)

public val noOpStringChange: Function1<Any, Unit> = NoOpCallbacks(7)

public val noOpStringUpdate: Function1<Any, Unit> = NoOpCallbacks(8)

public val noOpStringEdit: Function1<Any, Unit> = NoOpCallbacks(9)
