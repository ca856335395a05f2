/*
 * Asks the group repository to load the given id and leaves the UI state untouched.
 */
package app.message

internal suspend fun LoadFeed(viewModel: MessageViewModel, id: String) {
    viewModel.container.groupRepository.load(id)
}
