package app.message

internal suspend fun LoadFeed(repository: MessageViewModel, id: String) {
    // There is no catch here, so load failures reach the caller.
    repository.container.groupRepository.load(id)
}
