package discounts;

import Z1.L_2;
import Z1.S_2;

import java.util.List;

public abstract class FeedbackQueryParams {
    public static final List queryParams;

    // Route argument: ID_KEY as a non-nullable long.
    static {
        Z1.m_2 idBuilder = new Z1.m_2();
        L_2 idType = S_2.e;
        Z1.k idArgument = idBuilder.a;
        idArgument.c = idType;
        idArgument.a = false;
        Z1.l_2 idNavArgument = idArgument.a();
        // The name must match the {ID_KEY} placeholder that getFeedback fills in.
        queryParams = z2.r_2.E(new Z1.f_2("ID_KEY", idNavArgument));
    }
}
