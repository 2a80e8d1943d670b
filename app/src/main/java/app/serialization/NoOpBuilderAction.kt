/*
 * A reusable builder action that leaves the ClassSerialDescriptorBuilder unchanged.
 */
package app.serialization

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

object NoOpBuilderAction : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // do nothing
    }
}
