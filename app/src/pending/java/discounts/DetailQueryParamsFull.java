package discounts;

import Z1.L_2;
import Z1.S_2;

import java.util.List;

/**
 * getDetail reads this list. It builds the same arguments as DetailQueryParams, so keep the two in
 * step.
 */
public abstract class DetailQueryParamsFull {
    public static final List queryParams;

    // Route arguments: ID_KEY as a non-nullable long, fromHome as a boolean defaulting to false.
    static {
        Z1.f_2[] arguments = new Z1.f_2[2];
        Z1.m_2 idBuilder = new Z1.m_2();
        L_2 idType = S_2.e;
        Z1.k idArgument = idBuilder.a;
        idArgument.c = idType;
        idArgument.a = false;
        Z1.l_2 idNavArgument = idArgument.a();
        // These names must match the {ID_KEY} and {fromHome} placeholders filled in by getDetail.
        arguments[0] = new Z1.f_2("ID_KEY", idNavArgument);
        Z1.m_2 fromHomeBuilder = new Z1.m_2();
        L_2 fromHomeType = S_2.i;
        Z1.k fromHomeArgument = fromHomeBuilder.a;
        fromHomeArgument.c = fromHomeType;
        fromHomeBuilder.a(Boolean.FALSE);
        Z1.l_2 fromHomeNavArgument = fromHomeArgument.a();
        arguments[1] = new Z1.f_2("fromHome", fromHomeNavArgument);
        queryParams = Hc.q_2.e0(arguments);
    }
}
