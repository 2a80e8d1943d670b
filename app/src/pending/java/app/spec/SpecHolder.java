/*
 * Holder with final fields for one root spec and fifteen named Spec slots, set only in the
 * constructor. Eleven slots are copied from same-named constructor arguments, while four have no
 * parameter at all, so filling one of them takes both a new parameter and an assignment.
 */
package app.spec;

import specparts.RootSpec;
import specparts.Spec;

public abstract class SpecHolder {
    public final RootSpec baseSpec;
    public final Spec bottomSpec;
    public final Spec centerSpec;
    public final Spec endSpec;
    public final Spec extraSpec;
    public final Spec hintSpec;
    public final Spec innerSpec;
    public final Spec labelSpec;
    public final Spec leftSpec;
    public final Spec maxSpec;
    public final Spec minSpec;
    public final Spec outerSpec;
    public final Spec rightSpec;
    public final Spec startSpec;
    public final Spec stepSpec;
    public final Spec topSpec;

    // The second argument is accepted but not stored
    public SpecHolder(
        RootSpec baseSpec,
        Spec ignoredSpec,
        Spec leftSpec,
        Spec rightSpec,
        Spec topSpec,
        Spec startSpec,
        Spec endSpec,
        Spec centerSpec,
        Spec maxSpec,
        Spec stepSpec,
        Spec labelSpec,
        Spec hintSpec,
        Spec extraSpec
    ) {
        // Arguments are not null-checked, so any stored slot may hold null.
        this.baseSpec = baseSpec;
        this.leftSpec = leftSpec;
        this.rightSpec = rightSpec;
        this.topSpec = topSpec;
        // bottomSpec, innerSpec, outerSpec and minSpec are always null here, so readers of these
        // four fields must expect null.
        this.bottomSpec = null;
        this.startSpec = startSpec;
        this.endSpec = endSpec;
        this.centerSpec = centerSpec;
        this.innerSpec = null;
        this.outerSpec = null;
        this.minSpec = null;
        this.maxSpec = maxSpec;
        this.stepSpec = stepSpec;
        this.labelSpec = labelSpec;
        this.hintSpec = hintSpec;
        this.extraSpec = extraSpec;
    }

}
