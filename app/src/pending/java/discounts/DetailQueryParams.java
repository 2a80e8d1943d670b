package discounts;

import Z1.L_2;
import Z1.S_2;

import java.util.List;

public abstract class DetailQueryParams {
    public static final List queryParams;

    // Route arguments: ID_KEY as a non-nullable long, fromHome as a boolean defaulting to false.
    static {
        Z1.f_2[] arguments = new Z1.f_2[2];
        Z1.m_2 idBuilder = new Z1.m_2();
        L_2 idType = S_2.e;
        Z1.k idArgument = idBuilder.a;
        idArgument.c = idType;
        // Type and nullability are set on the builder before a() builds the argument.
        idArgument.a = false;
        Z1.l_2 idNavArgument = idArgument.a();
        // These names must match the {ID_KEY} and {fromHome} placeholders in the detail route
        // string.
        arguments[0] = new Z1.f_2("ID_KEY", idNavArgument);
        Z1.m_2 fromHomeBuilder = new Z1.m_2();
        L_2 fromHomeType = S_2.i;
        Z1.k fromHomeArgument = fromHomeBuilder.a;
        fromHomeArgument.c = fromHomeType;
        fromHomeBuilder.a(Boolean.FALSE);
        Z1.l_2 fromHomeNavArgument = fromHomeArgument.a();
        arguments[1] = new Z1.f_2("fromHome", fromHomeNavArgument);
        // The list keeps the array order, with ID_KEY first and fromHome second.
        queryParams = Hc.q_2.e0(arguments);
    }
}
