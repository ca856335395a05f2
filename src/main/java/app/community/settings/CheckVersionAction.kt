/*
 * Fetches the published version info from the public base URL and, only on success, stores it in
 * the owner's latestVersion.
 */
package app.community.settings

import kotlinx.coroutines.CoroutineScope
import pt.miguel.dailymessages.net.ApiClient

/** Ação: obter a última versão publicada. */
internal class CheckVersionAction(
  private val owner: SettingsViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Any network or parsing failure is swallowed here, so latestVersion keeps its previous value
    // and no message is shown.
    runCatching {
      val service = owner.container.apiClient.service
      service.publishedVersion("${ApiClient.PUBLIC_BASE_URL}/versao.json")
    }.onSuccess { info ->
      owner.latestVersion.value = info
    }
  }
}
