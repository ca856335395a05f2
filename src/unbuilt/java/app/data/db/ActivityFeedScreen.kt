/*
 * Shows the activity list under a top bar, asks the view model for more items when the last one
 * comes into view, and turns view-model messages into snackbars. The list and the group list are
 * read from the view model as Compose state. Item callbacks send accept and reject to the view
 * model, send opening to onOpen, and send save to a collection picker for that item. The picker is
 * shown while pickerTarget holds a CollectionTarget and is closed by clearing it.
 */
package app.data.db

// The Activity feed ("Atividade"); the Activity tab's ActivityScreen is built from it.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityFeedScreen(
    padding: PaddingValues,
    onOpen: (ActivityDto) -> Unit,
    viewModel: ActivityViewModel = viewModel(
        factory = ViewModelFactory(p3.e_2.g(LocalContext.current)) { ActivityViewModel(it) }
    )
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    val collections = viewModel.groups.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    // Null means no picker is shown; a save click sets it to a CollectionTarget for that item.
    val pickerTarget = remember { mutableStateOf<CollectionTarget?>(null) }

    // Runs once when the screen enters composition and refreshes every placed widget instance.
    LaunchedEffect(Unit) {
        updateWidget(DailyPhraseWidget(), context)
    }

    // Keyed on the message, so the same message twice in a row does not reshow the snackbar.
    LaunchedEffect(uiState.value.message) {
        uiState.value.message?.let { snackbarHostState.showSnackbar(it) }
    }

    // derivedStateOf recomposes readers only when the boolean flips, not on every scroll frame.
    val reachedEnd = remember {
        derivedStateOf {
            // For example, with 20 items and index 19 as the last visible one, 19 >= 19, so the
            // end is reached; with index 18 last, it is not.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // With an empty list, both sides default so that the test is true, and loadMore fires
            // as well.
            lastVisible >= listState.layoutInfo.totalItemsCount - 1
        }
    }
    // Keyed on the boolean, loadMore fires on the change to true. If new items still leave the end
    // visible, it does not fire again.
    LaunchedEffect(reachedEnd.value) {
        if (reachedEnd.value) viewModel.loadMore()
    }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Atividade") }) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(padding).padding(innerPadding),
            state = listState
        ) {
            items(uiState.value.activities) { activity ->
                ActivityItem(
                    dto = activity,
                    onClick = { onOpen(activity) },
                    onAccept = viewModel::acceptShare,
                    onReject = viewModel::rejectShare,
                    onSave = { pickerTarget.value = CollectionTarget(it) }
                )
            }
        }
    }

    val target = pickerTarget.value
    // The picker gets the collection list, a null second argument and createCollection. Only
    // choosing a collection or dismissing clears pickerTarget.
    if (target != null) {
        CollectionPickerDialog(
            collections.value,
            null,
            viewModel::createCollection,
            { collectionId ->
                viewModel.addToCollection(target, collectionId)
                pickerTarget.value = null
            },
            { pickerTarget.value = null }
        )
    }
}
