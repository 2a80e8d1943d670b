package app.serialization

/**
 * Builder action that leaves the builder exactly as it was given.
 */
object NoOpBuilderAction : (DescriptorBuilder) -> Unit {
    override fun invoke(builder: DescriptorBuilder) {
        // do nothing
    }
}
