package di.aware

import jn.f_2
import jn.g_2
import jn.n_2
import mn.q_2
import org.kodein.di.DI

internal abstract class AbstractDIAware (
    val container: f_2,
    private val context: g_2<*>
) : n_2 {

    override fun <T> c(type: q_2<T>, tag: Any?): T? {
        val provider = container.f(
            DI.Key(context.a(), q_2.a.b(), type, tag),
            context.value,
        )

        // A null provider gives null here; e and b take the provider from container.d and never
        // check it for null.
        return provider?.invoke()
    }

    override fun <T> e(type: q_2<T>, tag: Any?): T {
        return container.d(
            DI.Key(context.a(), q_2.a.b(), type, tag),
            context.value,
        )()
    }

    /**
     * Hands back the provider without invoking it, so the caller decides when resolution runs; e
     * invokes it at once.
     */
    override fun <T> b(type: q_2<T>, tag: Any?): () -> T =
        container.d(
            DI.Key(context.a(), q_2.a.b(), type, tag),
            context.value,
        )

    override fun f(): n_2 = this

    override fun g(context: g_2<*>): n_2 = DefaultDIAware(container, context)

    /**
     * Needs container to be a DIContainerImpl; any other f_2 throws ClassCastException here.
     */
    override fun d(): DI = jn.c(DirectDIAware(container as DIContainerImpl), context)
}
