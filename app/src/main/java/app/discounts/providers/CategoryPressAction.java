/*
 * Coroutine body that reports a category press as a tracked event carrying the category's name. It
 * looks up the pressed category by id in the search view model's filter state. It then sends a
 * CategoryPressedEvent through that view model's event sender. Nothing is sent when no category
 * matches or when the match has no name.
 */
package app.discounts.providers;

import kotlinx.coroutines.CoroutineScope;

import cz.mitalor.core.common.domain.model.CategoryPressedEvent;
import cz.mitalor.core.ui.domain.model.Category;
import cz.mitalor.feature.discounts.domain.model.CategoryModel;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


/**
 * Logs that a given category has been pressed.
 */
public final class CategoryPressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProviderSearchViewModel viewModel;
    public final Category category;

    public CategoryPressAction(ProviderSearchViewModel providerSearchViewModel, Category categoryId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = providerSearchViewModel;
        this.category = categoryId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoryPressAction(this.viewModel, this.category, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy bound to the continuation and always returns Unit.
        CategoryPressAction categoryPressed = (CategoryPressAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        categoryPressed.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProviderSearchViewModel viewModel = this.viewModel;
        FilterState filters = viewModel.getFilterState();
        // A linear scan stops at the first CategoryModel whose id equals the pressed category's
        // value, so with duplicate ids only the earliest entry counts. For ids [3, 7] and a value
        // of 7, the second entry is picked.
        Iterator categories = ((Iterable) filters.getCategories()).iterator();
        Object cat = null;
        while (true) {
            if (!categories.hasNext()) break;
            Object current = categories.next();
            CategoryModel category = (CategoryModel) current;
            if (category.getId() == this.category.getValue()) {
                cat = current;
                break;
            }
        }
        CategoryModel category = (CategoryModel) cat;
        // A missing match or a null name ends the run with Unit and no event.
        if (category != null) {
            String str = category.getName();
            if (str != null) {
                CategoryPressedEvent event = new CategoryPressedEvent(str);
                viewModel.getEventSender().track(event);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
