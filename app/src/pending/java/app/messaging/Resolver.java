package app.messaging;

import app.proto.TypeProto;

import app.types.SimpleTypeModel;
import app.types.TypeModel;

public interface Resolver {
    /**
     * Builds a type model from a type proto, a string value and two simple types.
     */
    TypeModel createTypeChecker(TypeProto container, String value, SimpleTypeModel usageSite, SimpleTypeModel lineMask);
}
