package di.aware

import jn.f_2
import jn.g_2

/**
 * Concrete AbstractDIAware; g builds one to pair the same container with a different context.
 */
internal class DefaultDIAware(
    container: f_2,
    context: g_2<*>
) : AbstractDIAware(container, context)
