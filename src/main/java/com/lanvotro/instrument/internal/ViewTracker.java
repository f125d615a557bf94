/*
 * Builds wrapper trees over Android view hierarchies and Compose layout-node trees. Per-element
 * states are cached by hashCode, so a later capture updates an existing state instead of
 * recreating it. captureTree is the entry point: views go through wrapViewChildren and
 * wrapViewTree, layout nodes through wrapNodeTree and wrapLayoutNodeTree, and the two paths call
 * each other where a Compose host view or an embedded view crosses between them. Static hash sets
 * hold tracked, forced, excluded and ignored marks, which applyViewFlags copies only into newly
 * created view states, so marks must be set before the capture that should see them. Node rules
 * collected during a capture are pushed down their subtrees at its end and then cleared.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.LayoutNode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ViewTracker {
    /**
     * Cache of views isViewTracked has decided to ignore; it persists until clearTracking. These
     * sets are plain HashSets without synchronization.
     */
    private static final Set<Integer> ignoredViewHashes = new HashSet();
    private static final Set<Integer> trackedViewHashes = new HashSet();
    private static final Set<Integer> forcedViewHashes = new HashSet();
    private static final Set<Integer> excludedViewHashes = new HashSet();
    private static final Map<Integer, String> classNames = new ConcurrentHashMap();
    private static final Map<Integer, String> idNames = new ConcurrentHashMap();
    private static final Map<Integer, String> tagNames = new ConcurrentHashMap();

    /**
     * Filled by collectNodeRule during registerNodeName, then consumed and cleared at the end of
     * captureTree. The weak keys let targets be collected, and entries whose referent is gone are
     * skipped.
     */
    private static final Map<WeakReference<Object>, ReplayConfig.Rule> weakTargets = new HashMap();

    /**
     * The name lookups return null for hashes that were never registered.
     */
    public static String getClassName(int i) {
        return classNames.get(i);
    }

    public static String getIdName(int i) {
        return idNames.get(i);
    }

    public static String getTagName(int i) {
        return tagNames.get(i);
    }

    public static IgnoredViewWrapper wrapView(View view) {
        return new IgnoredViewWrapper(view);
    }

    /**
     * Reuses the node state registered under the layout node's hashCode, refreshing it from the
     * node, or creates one. Without a given state, the parent's state is looked up instead.
     * tracked, forced and excluded are copied from it, even when false, while masked can only be
     * turned on: an unmasked node under a masked parent becomes masked, but a masked node stays
     * masked under an unmasked one.
     */
    public static ComposeWrapper wrapLayoutNode(LayoutNode layoutNode, ElementState state, ContainerInfo containerInfo, boolean useRealPosition) {
        ComposeWrapper wrappedView;
        NodeState state2;
        int theWrapperHasBeenCreated;

        NodeState modifier = ModifierRequiredException.getInstance().getState(layoutNode.hashCode());
        if (modifier == null) {
            NodeState snapshot = NodeState.create(layoutNode);
            // Remembers that the state is new, so the wrapper is registered only on the node's
            // first capture.
            theWrapperHasBeenCreated = 1;
            state2 = snapshot;
        } else {
            state2 = modifier;
            modifier.update((Object) layoutNode);
            theWrapperHasBeenCreated = 0;
        }
        if (state == null) {
            state = ModifierRequiredException.getInstance().findParentState(layoutNode);
        }
        if (state != null) {
            state2.tracked = state.tracked;
            state2.forced = state.forced;
            state2.excluded = state.excluded;
            if (!state2.masked) {
                state2.masked = state.masked;
            }
        }
        wrappedView = ComposeWrapper.create(state2, useRealPosition);
        wrappedView.bind(containerInfo);
        if (theWrapperHasBeenCreated != 0) {
            ModifierRequiredException.getInstance().register(wrappedView);
        }
        registerNodeName(layoutNode, wrappedView);
        // Named states reapply their flags after inheriting them, so the named-node bookkeeping
        // sees the final values.
        if (state2 instanceof ComposeNodes.NamedState) {
            ComposeNodes.NamedState layoutState = (ComposeNodes.NamedState) state2;
            ComposeNodes.applyFlags(layoutState, layoutState.tracked, layoutState.excluded, layoutState.masked);
        }
        return wrappedView;
    }

    /**
     * Does nothing if any argument is null. Container-bound states are also bound to the
     * container, with null as the second argument.
     */
    private static void bindViewWrapper(View view, ViewWrapper viewWrapper, ContainerInfo containerInfo) {
        if ((view != null) && (viewWrapper != null) && (containerInfo != null)) {
            viewWrapper.bind(containerInfo);
            ElementState state = viewWrapper.state;
            if (state instanceof ContainerBoundState) {
                ContainerBoundState layoutDelegate = (ContainerBoundState) state;
                layoutDelegate.bind(containerInfo, null);
            }
        }
    }

    /**
     * There are three cases. Under a ComposeWrapper parent, the node's children are wrapped under
     * that parent and the last child's wrapper is returned, which may be null. Under any other
     * non-null parent, such as a Compose host, the node itself goes through wrapLayoutNodeTree and
     * its trackable check. With no parent, the node becomes an unchecked root with its embedded
     * view attached, its children are wrapped under it, and the root is returned.
     */
    private static ComposeWrapper wrapNodeTree(NodeWrapper parentWrapper, LayoutNode toAdd, ContainerInfo containerInfo) {
        ComposeWrapper newWrapper = null;
        ComposeWrapper newWrapperThatIsNew;
        if (toAdd != null) {
            if (parentWrapper instanceof ComposeWrapper) {
                newWrapperThatIsNew = null;
            } else if (parentWrapper != null) {
                return wrapLayoutNodeTree(toAdd, parentWrapper, containerInfo);
            } else {
                newWrapperThatIsNew = wrapLayoutNode(toAdd, (ElementState) null, containerInfo, false);
                attachRootView(newWrapperThatIsNew, containerInfo);
                parentWrapper = newWrapperThatIsNew;
            }
            for (LayoutNode compkid : toAdd.getZSortedChildren().asMutableList()) {
                newWrapper = wrapLayoutNodeTree(compkid, parentWrapper, containerInfo);
            }
        } else {
            newWrapperThatIsNew = null;
        }
        return newWrapperThatIsNew == null ? newWrapper : newWrapperThatIsNew;
    }

    /**
     * Input that is neither a View nor a layout node yields null, but queued rules are still
     * applied and the event is still posted.
     */
    public static NodeWrapper captureTree(Object toAdd, ContainerInfo containerInfo) {
        NodeWrapper compWrapperRoot;
        if (toAdd instanceof View) {
            compWrapperRoot = wrapViewChildren((View) toAdd, (ViewWrapper) null, containerInfo);
        } else if (SwitchUtils.isLayoutNode(toAdd)) {
            compWrapperRoot = wrapNodeTree((NodeWrapper) null, (LayoutNode) toAdd, containerInfo);
        } else {
            compWrapperRoot = null;
        }
        Map<WeakReference<Object>, ReplayConfig.Rule> weakTargetsCopy = weakTargets;
        if (weakTargetsCopy.size() > 0) {
            // An exception stops the rule pass silently, yet the map is still cleared, so
            // unapplied rules are dropped rather than retried.
            try {
                for (Map.Entry<WeakReference<Object>, ReplayConfig.Rule> info : weakTargetsCopy.entrySet()) {
                    Object target = info.getKey().get();
                    ReplayConfig.Rule listener = info.getValue();
                    if ((target != null) && (listener != null)) {
                        propagateListener(target, listener);
                    }
                }
            } catch (Throwable th) {
            }
            weakTargets.clear();
        }
        ApiClient.getInstance().post(ApiClient.Event.ON_VIEW_STATES_CREATED);
        return compWrapperRoot;
    }

    /**
     * Returns null for a null view. A cached state is only refreshed, so flags, parent and name
     * registration happen only when the state is first created. The given state becomes the parent
     * of a new view state.
     */
    public static ViewWrapper wrapViewTree(View view, ElementState state, ContainerInfo containerInfo) {
        ViewWrapper wrapper = null;
        ViewState viewState = null;
        if (view != null) {
            ViewState ublox = (ViewState) ViewStateRegistry.getStates().get(view.hashCode());
            if (ublox != null) {
                viewState = ublox;
                viewState.update(view);
                wrapper = ViewWrapper.create(viewState);
            } else {
                viewState = ViewState.create(view);
                applyViewFlags(view, viewState, state);
                ViewStateRegistry.put(view.hashCode(), viewState);
                wrapper = ViewWrapper.create(viewState);
                registerNodeName(view, wrapper);
            }
            bindViewWrapper(view, wrapper, containerInfo);
        }
        return wrapper;
    }

    /**
     * Views that should be ignored get an IgnoredViewWrapper and nothing below them is wrapped.
     * With no parent wrapper, the view itself is wrapped first, with its parent view's cached
     * state as the parent state. Exceptions during the view walk return whatever wrapper exists so
     * far.
     */
    private static ViewWrapper wrapViewChildren(View view, ViewWrapper parentWrapper, ContainerInfo containerInfo) {
        ComposeHostWrapper composeHost;
        try {
            if (isViewTracked(view)) {
                return new IgnoredViewWrapper(view);
            }
            if (parentWrapper == null) {
                View parentView = view.getParent() instanceof View ? (View) view.getParent() : null;
                parentWrapper = wrapViewTree(view, parentView != null ? ViewStateRegistry.cachedStates.get(parentView.hashCode()) : null, containerInfo);
            }
            boolean isViewGroup = view instanceof ViewGroup;
            // True only for a ViewGroup whose wrapper holds a ViewState that does not skip
            // children; only then are child views walked.
            boolean viewGroupIsScrollable = isViewGroup && (parentWrapper != null) && (parentWrapper.state instanceof ViewState) && !((ViewState) parentWrapper.state).skipsChildren();
            if (!(parentWrapper instanceof ComposeHostWrapper)) {
                if (viewGroupIsScrollable) {
                    ViewGroup vg = (ViewGroup) view;
                    for (int i = 0; i < vg.getChildCount(); i++) {
                        View childView = vg.getChildAt(i);
                        // A child whose parent has changed since it was fetched is skipped.
                        if ((childView != null) && (childView.getParent() == vg)) {
                            ViewWrapper childViewWrapper = wrapViewTree(childView, parentWrapper.state, containerInfo);
                            if (childViewWrapper != null) {
                                parentWrapper.addChild(wrapViewChildren(childView, childViewWrapper, containerInfo));
                            }
                        }
                    }
                }
                return parentWrapper;
            }
            // A Compose host view: its layout node tree is wrapped instead of its child views
            ModifierRequiredException.registerHost(view);
            composeHost = (ComposeHostWrapper) parentWrapper;
        } catch (Exception e) {
            return parentWrapper;
        }
        // Failures while wrapping the Compose subtree are swallowed, and the host wrapper is still
        // returned.
        try {
            wrapNodeTree(composeHost, ComposeHostWrapper.getRootNode(composeHost.hostView.get()), containerInfo);
        } catch (Throwable th) {
        }
        return parentWrapper;
    }

    /**
     * Always creates and registers a fresh state, replacing any cached one; unlike wrapViewTree,
     * it builds no wrapper and registers no names.
     */
    public static ViewState buildViewState(View view, ViewState parent) {
        ViewState state = ViewState.create(view);
        applyViewFlags(view, state, parent);
        ViewStateRegistry.put(view.hashCode(), state);
        return state;
    }

    /**
     * wrapperRoot must be non-null because its state is read. A trackable node is wrapped with the
     * parent's state, gets its children and embedded view, and is then added to the parent. Any
     * other node is marked SKIPPED and returns null, so nothing beneath it is wrapped.
     */
    private static ComposeWrapper wrapLayoutNodeTree(LayoutNode compRoot, NodeWrapper wrapperRoot, ContainerInfo containerInfo) {
        ModifierRequiredException.getInstance();
        ComposeWrapper childcw = null;
        if (ModifierRequiredException.isTrackable(compRoot)) {
            childcw = wrapLayoutNode(compRoot, wrapperRoot.state, containerInfo, false);
            wrapNodeTree(childcw, compRoot, containerInfo);
            attachRootView(childcw, containerInfo);
            wrapperRoot.addChild(childcw);
        } else {
            ModifierRequiredException.getInstance().markNode(compRoot, ModifierRequiredException.NodeStatus.SKIPPED);
        }
        return childcw;
    }

    /**
     * Marks the view both tracked and forced, while markViewTracked sets only the tracked mark.
     */
    public static void trackView(View view) {
        if (view != null) {
            trackedViewHashes.add(view.hashCode());
            forcedViewHashes.add(view.hashCode());
        }
    }

    public static void markViewTracked(View view) {
        if (view != null) {
            trackedViewHashes.add(view.hashCode());
        }
    }

    public static void markViewExcluded(View view) {
        if (view != null) {
            excludedViewHashes.add(view.hashCode());
        }
    }

    /**
     * Leaves weakTargets and the cached view and node states untouched.
     */
    public static void clearTracking() {
        ignoredViewHashes.clear();
        trackedViewHashes.clear();
        forcedViewHashes.clear();
        excludedViewHashes.clear();
        classNames.clear();
        idNames.clear();
        tagNames.clear();
    }

    public static void ignoreViewHash(int viewHashCode) {
        ignoredViewHashes.add(Integer.valueOf(viewHashCode));
    }

    public static void putTagName(int viewHashCode, String name) {
        tagNames.put(Integer.valueOf(viewHashCode), name);
    }

    /**
     * A blank id is not stored, so getIdName returns null for that view.
     */
    public static void registerViewNames(int viewHashCode, String className, String idString) {
        classNames.put(Integer.valueOf(viewHashCode), className);
        if (!AndroidUtils.isBlank(idString)) {
            idNames.put(Integer.valueOf(viewHashCode), idString);
        }
    }

    /**
     * The tracked and excluded sets are consulted only when either is non-empty and the state is
     * not already tracked; both flags are then overwritten. Example: tracked set {5}, excluded set
     * empty, view hash 5 on an untracked state gives tracked true and excluded false. forced is
     * checked on its own and is only ever set, never cleared.
     */
    private static void applyViewFlags(View view, ViewState state, ElementState parentState) {
        int viewHash = view.hashCode();

        if ((!trackedViewHashes.isEmpty() || !excludedViewHashes.isEmpty()) && !state.tracked) {
            state.tracked = trackedViewHashes.contains(viewHash);
            state.excluded = excludedViewHashes.contains(viewHash);
        }

        if (forcedViewHashes.contains(viewHash)) {
            state.forced = true;
        }

        state.setParent(parentState);

        // Untracked view groups may pick up a rule from the replay config
        if (!state.tracked && (view instanceof ViewGroup)) {
            ReplayConfig.Rule listener = ReplayConfig.getInstance().findRule(state);
            if (listener != null) {
                state.applyRule(listener);
            }
        }
    }

    /**
     * Acts only on an EmbeddedViewWrapper, whose state is assumed to be an EmbeddedViewState. When
     * it holds a View, that view's subtree is wrapped with the Compose state as its parent and
     * added as a child.
     */
    private static void attachRootView(ComposeWrapper rootViewWrapper, ContainerInfo containerInfo) {
        if (rootViewWrapper instanceof EmbeddedViewWrapper) {
            EmbeddedViewWrapper rootNodeWrapper = (EmbeddedViewWrapper) rootViewWrapper;
            EmbeddedViewState rootLayoutState = (EmbeddedViewState) rootNodeWrapper.state;
            View rootView = rootLayoutState.getView();
            if (rootView != null) {
                rootNodeWrapper.setEmbedsView(true);
            }
            if (rootView != null) {
                ViewWrapper viewWrapper = wrapViewTree(rootView, rootViewWrapper.state, containerInfo);
                viewWrapper = wrapViewChildren(rootView, viewWrapper, containerInfo);
                rootViewWrapper.addChild(viewWrapper);
            }
        }
    }

    /**
     * Runs only for named wrappers while node rules exist. Matches are queued in weakTargets for
     * the end-of-capture pass, and lookup failures are ignored.
     */
    private static void registerNodeName(Object compNode, NodeWrapper compWrapper) {
        if ((compWrapper instanceof ComposeNodes.NamedWrapper) && ReplayConfig.getInstance().hasNodeRules()) {
            try {
                ComposeNodes.NamedWrapper npmw = (ComposeNodes.NamedWrapper) compWrapper;

                String nodeName = npmw.getNodeName();

                ReplayConfig.getInstance().collectNodeRule(compNode, nodeName, weakTargets);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The state is found in the view registry for Views and in the node registry otherwise. The
     * rule is applied, then the element's children are visited. An element with no cached state
     * stops the descent, so its subtree is not visited. Layout-node children are walked only while
     * Compose support is enabled.
     */
    private static void propagateListener(Object toPropagate, ReplayConfig.Rule listener) {
        if (toPropagate != null) {
            ElementState state;
            int hash = toPropagate.hashCode();
            if (toPropagate instanceof View) {
                state = (ElementState) ViewStateRegistry.getStates().get(hash);
            } else {
                state = ModifierRequiredException.getInstance().getState(hash);
            }
            if (state != null) {
                state.applyRule(listener);
                if (toPropagate instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) toPropagate).getChildCount(); i++) {
                        View child = ((ViewGroup) toPropagate).getChildAt(i);
                        propagateListener(child, listener);
                    }
                } else if (SwitchUtils.composeEnabled && SwitchUtils.isLayoutNode(toPropagate)) {
                    for (LayoutNode childNode : ((LayoutNode) toPropagate).getZSortedChildren().asMutableList()) {
                        propagateListener(childNode, listener);
                    }
                }
            }
        }
    }

    /**
     * @return true if view should be ignored
     */
    public static boolean isViewTracked(View view) {
        // Only positive answers are cached, so a view that is not ignored is checked against
        // ReplayConfig again on every call.
        if (view != null) {
            boolean cached = ignoredViewHashes.contains(view.hashCode());
            if (cached) {
                return cached;
            }
            if (ReplayConfig.getInstance().shouldIgnore(view)) {
                ViewTracker.ignoredViewHashes.add(view.hashCode());
                return true;
            }
        }
        return false;
    }
}
