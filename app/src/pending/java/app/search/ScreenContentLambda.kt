/*
 * Compose lambda wrapper that renders one of three screens chosen by kind, passing the captured
 * content callback and the changed flags with bit 1 set through updateChangedFlags.
 */
package app.search

import S.Composer
import S.updateChangedFlags
import app.discounts.ui3.DiscountsDialog
import app.providers.ProvidersLayout
import app.providers.ProvidersQueryFactory

internal class ScreenContentLambda(
    private val content: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Kind 0 draws ProvidersLayout, 1 draws ProvidersQueryFactory.Content, and any other value
        // draws DiscountsDialog; the flags argument is not used.
        when (kind) {
            0 -> ProvidersLayout(content, composer, updateChangedFlags(changed or 1))
            1 -> ProvidersQueryFactory.Content(content, composer, updateChangedFlags(changed or 1))
            else -> DiscountsDialog(content, composer, updateChangedFlags(changed or 1))
        }
    }
}
