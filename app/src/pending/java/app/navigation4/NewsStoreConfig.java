package app.navigation4;

import app.navigation3.Argument;
import app.navigation3.ArgumentBuilder;
import app.navigation3.ArgumentSpec;
import app.navigation3.ArgumentType;
import app.navigation3.ArgumentTypes;
import app.navigation3.NamedArgument;
import app.support.SharedHelpers;
import client.ClientComponent;
import client.HttpClient;
import cz.mitalor.feature.home.domain.model.News;
import java.util.List;
import setup.HttpClientBuilder;

/**
 * Defines the news route's single argument. It is set up once, when the class first loads.
 */
public abstract class NewsStoreConfig {
    public static final List newsConfigs;

    static {
        // If anything in this block throws, class initialization fails and later access to
        // newsConfigs throws NoClassDefFoundError.
        HttpClientBuilder builder = new HttpClientBuilder();
        builder.add(new ClientComponent(6));
        // The returned value is not kept.
        new HttpClient(builder).forType(News.class);
        ArgumentBuilder argumentBuilder = new ArgumentBuilder();
        ArgumentType type = ArgumentTypes.intType;
        ArgumentSpec spec = argumentBuilder.spec;
        spec.type = type;
        // The argument is an int and may not be null.
        spec.nullable = false;
        Argument argument = spec.build();
        newsConfigs = SharedHelpers.singletonListOf(new NamedArgument("NEWS_KEY", argument));
    }
}
