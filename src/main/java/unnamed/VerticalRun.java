/*
 * Vertical dependency run for one widget in a constraint solver. It links the top, bottom,
 * baseline and dimension nodes to other nodes and resolves them into pixel values. updateRun
 * builds those links from the widget's fixed size, its anchors at indexes 2, 3 and 4, or its
 * parent. resolve computes a height and places top and bottom once the nodes they depend on have
 * values. applyPosition copies the resolved top into widget.resolvedY, and reset and
 * resetResolution clear the nodes.
 */
package unnamed;

public final class VerticalRun extends DependencyRun {
    /**
     * Node placed at baselineOffset below top whenever the widget has a baseline.
     */
    public DependencyNode baseline;
    /**
     * Created in updateRun only for widgets with a baseline, and passed to chain for the baseline
     * links.
     */
    public RunAction action;

    @Override
    public final void resolve(Resolver resolver) {
        int resolvedDimension;
        // Orientation 3 takes the centering path through updateRunCenter and skips everything
        // below.
        if (HashHelper.orientationOf(this.state) != 3) {
            // Only a valid, unresolved dimension with run type 3 is computed here, either from the
            // parent's height or from the horizontal size.
            if (this.dimension.isValid && !this.dimension.isResolved && this.runType == 3) {
                Widget widget = this.widget;
                int i = widget.verticalBehaviour;
                // Behaviour 2 takes a share of the parent's resolved height. Behaviour 3 applies
                // the ratio to the resolved horizontal size.
                if (i != 2) {
                    if (i == 3 && widget.horizontalRun.dimension.isResolved) {
                        int i2 = widget.dimensionRatioSide;
                        // Side 0 multiplies the width by the ratio, sides 1 and -1 divide it, and
                        // any other side gives 0. Adding 0.5 before the int cast rounds
                        // non-negative values. Example: width 300 and ratio 1.5 give 450 on side 0
                        // and 200 on side 1.
                        if (i2 != -1) {
                            if (i2 == 0) {
                                resolvedDimension = (int) ((((float) widget.horizontalRun.dimension.value) * widget.dimensionRatio) + 0.5f);
                            } else if (i2 != 1) {
                                resolvedDimension = 0;
                            } else {
                                resolvedDimension = (int) ((((float) widget.horizontalRun.dimension.value) / widget.dimensionRatio) + 0.5f);
                            }
                        } else {
                            resolvedDimension = (int) ((((float) widget.horizontalRun.dimension.value) / widget.dimensionRatio) + 0.5f);
                        }
                        this.dimension.resolve(resolvedDimension);
                    }
                } else {
                    // Example: a parent height of 200 with bias 0.25 gives 50.
                    Widget parent = widget.parent;
                    if (parent != null && parent.verticalRun.dimension.isResolved) {
                        this.dimension.resolve((int) ((((float) this.widget.parent.verticalRun.dimension.value) * this.widget.bias) + 0.5f));
                    }
                }
            }
        } else {
            updateRunCenter(this.widget.topAnchor, this.widget.bottomAnchor, 1);
            return;
        }
        DependencyNode dependencyNode = this.top;
        // Nothing below runs unless both top and bottom are valid.
        if (dependencyNode.isValid && this.bottom.isValid) {
            // Returns early once top, bottom and dimension are all resolved.
            if (dependencyNode.isResolved && this.bottom.isResolved && this.dimension.isResolved) {
                return;
            }
            // The branch after this block handles the one case excluded here: an unresolved
            // dimension of run type 3 with matchConstraintDefault 0 on a widget that is not
            // wrapped.
            if (this.dimension.isResolved || this.runType != 3 || this.widget.matchConstraintDefault != 0 || this.widget.isWrapped()) {
                // In mode 1 the height is the gap between the first top and bottom dependencies
                // plus margins, capped at maxValue. Example: a gap of 180 with maxValue 150
                // resolves to 150.
                if (!this.dimension.isResolved && this.runType == 3 && this.mode == 1 && this.top.dependencies.size() > 0 && this.bottom.dependencies.size() > 0) {
                    DependencyNode dependencyNode2 = this.top.dependencies.get(0);
                    DependencyNode dependencyNode3 = this.bottom.dependencies.get(0);
                    int i3 = (dependencyNode3.value + this.bottom.margin) - (dependencyNode2.value + this.top.margin);
                    DimensionNode dimensionNode = this.dimension;
                    int i4 = dimensionNode.maxValue;
                    if (i3 < i4) {
                        dimensionNode.resolve(i3);
                    } else {
                        dimensionNode.resolve(i4);
                    }
                }
                if (this.dimension.isResolved) {
                    // Placement needs a first dependency on both sides; without them, top and
                    // bottom stay unresolved.
                    if (this.top.dependencies.size() > 0 && this.bottom.dependencies.size() > 0) {
                        DependencyNode dependencyNode4 = this.top.dependencies.get(0);
                        DependencyNode dependencyNode5 = this.bottom.dependencies.get(0);
                        int i5 = dependencyNode4.value;
                        int i6 = dependencyNode5.value;
                        float f = this.widget.biasPercent;
                        // Both ends on the same node: center without margins
                        if (dependencyNode4 == dependencyNode5) {
                            f = 0.5f;
                        } else {
                            i5 += this.top.margin;
                            i6 += this.bottom.margin;
                        }
                        // Top sits at the bias point of the free space, and bottom follows at top
                        // plus height. Example: ends 10 and 210, height 100 and bias 0.5 give 100
                        // times 0.5 plus 10.5, which is 60.5 and truncates to 60, so bottom is
                        // 160.
                        this.top.resolve((int) ((((float) ((i6 - i5) - this.dimension.value)) * f) + (((float) i5) + 0.5f)));
                        this.bottom.resolve(this.top.value + this.dimension.value);
                        return;
                    }
                    return;
                }
                return;
            }
            // Top and bottom take their first dependencies plus margins, and the height is the gap
            // between them. bottom.margin is stored negated in updateRun, so adding it subtracts.
            // Example: top dependency 10 with margin 5 and bottom dependency 200 with margin -5
            // give 15, 195 and a height of 180.
            DependencyNode dependencyNode6 = this.top.dependencies.get(0);
            DependencyNode dependencyNode7 = this.bottom.dependencies.get(0);
            int i7 = dependencyNode6.value + this.top.margin;
            int i8 = dependencyNode7.value + this.bottom.margin;
            this.top.resolve(i7);
            this.bottom.resolve(i8);
            this.dimension.resolve(i8 - i7);
        }
    }

    @Override
    public final void updateRun() {
        Widget widget = this.widget;
        boolean z = widget.isFixed;
        DimensionNode dimensionNode = this.dimension;
        // A fixed widget resolves its height straight away to its length.
        if (z) {
            dimensionNode.resolve(widget.getLength());
        }
        // runType is read from the widget's vertical dimension type (index 1) only when the height
        // is still unresolved.
        if (!dimensionNode.isResolved) {
            this.runType = this.widget.dimensionTypes[1];
            if (this.widget.hasBaseline) {
                this.action = new RunAction(this);
            }
            int i2 = this.runType;
            // Run type 4 under a parent whose vertical type is 1 fills the parent minus both
            // margins, and its ends are tied to the parent's ends. Example: parent 500 with
            // margins 20 and 30 gives 450.
            if (!(i2 == 3 || i2 != 4 || this.widget.parent == null || this.widget.parent.dimensionTypes[1] != 1)) {
                Widget widget2 = this.widget.parent;
                int length = (widget2.getLength() - this.widget.topAnchor.getMargin()) - this.widget.bottomAnchor.getMargin();
                DependencyNode dependencyNode = widget2.verticalRun.top;
                DependencyRun.connect(this.top, dependencyNode, this.widget.topAnchor.getMargin());
                DependencyRun.connect(this.bottom, widget2.verticalRun.bottom, -this.widget.bottomAnchor.getMargin());
                dimensionNode.resolve(length);
                return;
            } else if (this.runType == 1) {
                dimensionNode.resolve(this.widget.getLength());
            }
        } else if (this.runType == 4 && this.widget.parent != null && this.widget.parent.dimensionTypes[1] == 1) {
            Widget widget3 = this.widget.parent;
            DependencyNode dependencyNode2 = widget3.verticalRun.top;
            DependencyRun.connect(this.top, dependencyNode2, this.widget.topAnchor.getMargin());
            DependencyRun.connect(this.bottom, widget3.verticalRun.bottom, -this.widget.bottomAnchor.getMargin());
            return;
        }
        if (dimensionNode.isResolved) {
            Widget widget4 = this.widget;
            if (widget4.isFixed) {
                // When only one of anchors 2 and 3 has a target, the run hangs from that side.
                // With anchor 2, bottom sits at top plus height; with anchor 3, top sits at bottom
                // minus height. Anchor 4 positions through the baseline, and with no anchor at
                // all, top follows the parent's top at getOffset.
                if (widget4.anchors[2].target == null || this.widget.anchors[3].target == null) {
                    if (this.widget.anchors[2].target != null) {
                        DependencyNode target = DependencyRun.getTarget(this.widget.anchors[2]);
                        if (target != null) {
                            DependencyRun.connect(this.top, target, this.widget.anchors[2].getMargin());
                            DependencyRun.connect(this.bottom, this.top, dimensionNode.value);
                            if (this.widget.hasBaseline) {
                                DependencyRun.connect(this.baseline, this.top, this.widget.baselineOffset);
                            }
                        }
                    } else if (this.widget.anchors[3].target != null) {
                        DependencyNode target2 = DependencyRun.getTarget(this.widget.anchors[3]);
                        if (target2 != null) {
                            DependencyRun.connect(this.bottom, target2, -this.widget.anchors[3].getMargin());
                            DependencyRun.connect(this.top, this.bottom, -dimensionNode.value);
                        }
                        if (this.widget.hasBaseline) {
                            DependencyRun.connect(this.baseline, this.top, this.widget.baselineOffset);
                        }
                    } else if (this.widget.anchors[4].target != null) {
                        DependencyNode target3 = DependencyRun.getTarget(this.widget.anchors[4]);
                        if (target3 != null) {
                            DependencyRun.connect(this.baseline, target3, 0);
                            DependencyRun.connect(this.top, this.baseline, -this.widget.baselineOffset);
                            DependencyRun.connect(this.bottom, this.top, dimensionNode.value);
                        }
                    } else if (!(this.widget instanceof Guideline) && widget4.parent != null && this.widget.getAnchor(7).target == null) {
                        DependencyRun.connect(this.top, this.widget.parent.verticalRun.top, this.widget.getOffset());
                        DependencyRun.connect(this.bottom, this.top, dimensionNode.value);
                        if (this.widget.hasBaseline) {
                            DependencyRun.connect(this.baseline, this.top, this.widget.baselineOffset);
                        }
                    }
                } else {
                    // Both ends are anchored. A wrapped widget only records the margins, with
                    // bottom negated; otherwise both sides are connected and marked grouped.
                    if (this.widget.isWrapped()) {
                        this.top.margin = this.widget.anchors[2].getMargin();
                        this.bottom.margin = -this.widget.anchors[3].getMargin();
                    } else {
                        DependencyNode target4 = DependencyRun.getTarget(this.widget.anchors[2]);
                        if (target4 != null) {
                            DependencyRun.connect(this.top, target4, this.widget.anchors[2].getMargin());
                        }
                        DependencyNode target5 = DependencyRun.getTarget(this.widget.anchors[3]);
                        if (target5 != null) {
                            DependencyRun.connect(this.bottom, target5, -this.widget.anchors[3].getMargin());
                        }
                        this.top.isGrouped = true;
                        this.bottom.isGrouped = true;
                    }
                    if (this.widget.hasBaseline) {
                        DependencyRun.connect(this.baseline, this.top, this.widget.baselineOffset);
                    }
                }
                // A fixed widget with a resolved height needs none of the linking below.
                return;
            }
        }
        // For an unresolved height of run type 3, the dimension depends on another dimension and
        // lists top and bottom as its dependents. Otherwise the dimension registers this run with
        // addRun.
        if (!dimensionNode.isResolved && this.runType == 3) {
            Widget widget5 = this.widget;
            int i3 = widget5.verticalBehaviour;
            // Behaviour 2 depends on the parent's vertical dimension.
            if (i3 == 2) {
                Widget widget6 = widget5.parent;
                if (widget6 != null) {
                    DependencyNode dependencyNode3 = widget6.verticalRun.dimension;
                    dimensionNode.dependencies.add(dependencyNode3);
                    dependencyNode3.dependents.add(dimensionNode);
                    dimensionNode.isGrouped = true;
                    dimensionNode.dependents.add(this.top);
                    dimensionNode.dependents.add(this.bottom);
                }
            } else if (i3 == 3 && !widget5.isWrapped() && this.widget.matchConstraintDefault != 3) {
                DependencyNode dependencyNode4 = this.widget.horizontalRun.dimension;
                dimensionNode.dependencies.add(dependencyNode4);
                dependencyNode4.dependents.add(dimensionNode);
                dimensionNode.isGrouped = true;
                dimensionNode.dependents.add(this.top);
                dimensionNode.dependents.add(this.bottom);
            }
        } else {
            dimensionNode.addRun(this);
        }
        Widget widget7 = this.widget;
        // With both anchors set on a widget that is not wrapped, each target registers this run
        // and state becomes 4, so resolution is driven from both ends.
        if (widget7.anchors[2].target != null && this.widget.anchors[3].target != null) {
            if (widget7.isWrapped()) {
                this.top.margin = this.widget.anchors[2].getMargin();
                this.bottom.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode target6 = DependencyRun.getTarget(this.widget.anchors[2]);
                DependencyNode target7 = DependencyRun.getTarget(this.widget.anchors[3]);
                target6.addRun(this);
                target7.addRun(this);
                this.state = 4;
            }
            if (this.widget.hasBaseline) {
                chain(this.baseline, this.top, 1, this.action);
            }
        } else if (this.widget.anchors[2].target != null) {
            DependencyNode target8 = DependencyRun.getTarget(this.widget.anchors[2]);
            if (target8 != null) {
                DependencyRun.connect(this.top, target8, this.widget.anchors[2].getMargin());
                chain(this.bottom, this.top, 1, dimensionNode);
                if (this.widget.hasBaseline) {
                    chain(this.baseline, this.top, 1, this.action);
                }
                // This ratio link applies only when the horizontal run is also type 3, and it
                // makes this run the owner of the dimension.
                if (this.runType == 3 && this.widget.dimensionRatio > 0.0f) {
                    DependencyRun dependencyRun = this.widget.horizontalRun;
                    if (dependencyRun.runType == 3) {
                        dependencyRun.dimension.dependents.add(dimensionNode);
                        dimensionNode.dependencies.add(this.widget.horizontalRun.dimension);
                        dimensionNode.owner = this;
                    }
                }
            }
        } else if (this.widget.anchors[3].target != null) {
            DependencyNode target9 = DependencyRun.getTarget(this.widget.anchors[3]);
            if (target9 != null) {
                DependencyRun.connect(this.bottom, target9, -this.widget.anchors[3].getMargin());
                chain(this.top, this.bottom, -1, dimensionNode);
                if (this.widget.hasBaseline) {
                    chain(this.baseline, this.top, 1, this.action);
                }
            }
        } else if (this.widget.anchors[4].target != null) {
            DependencyNode target10 = DependencyRun.getTarget(this.widget.anchors[4]);
            if (target10 != null) {
                DependencyRun.connect(this.baseline, target10, 0);
                chain(this.top, this.baseline, -1, this.action);
                chain(this.bottom, this.top, 1, dimensionNode);
            }
        } else if (!(this.widget instanceof Guideline) && this.widget.parent != null) {
            DependencyRun.connect(this.top, this.widget.parent.verticalRun.top, this.widget.getOffset());
            chain(this.bottom, this.top, 1, dimensionNode);
            if (this.widget.hasBaseline) {
                chain(this.baseline, this.top, 1, this.action);
            }
            if (this.runType == 3 && this.widget.dimensionRatio > 0.0f) {
                DependencyRun dependencyRun2 = this.widget.horizontalRun;
                if (dependencyRun2.runType == 3) {
                    dependencyRun2.dimension.dependents.add(dimensionNode);
                    dimensionNode.dependencies.add(this.widget.horizontalRun.dimension);
                    dimensionNode.owner = this;
                }
            }
        }
        // A dimension with no dependencies becomes valid here, and the first step of resolve only
        // computes valid dimensions.
        if (dimensionNode.dependencies.size() == 0) {
            dimensionNode.isValid = true;
        }
    }

    @Override
    public final void applyPosition() {
        // Only a resolved top moves the widget; otherwise resolvedY keeps its previous value.
        if (this.top.isResolved) {
            this.widget.resolvedY = this.top.value;
        }
    }

    @Override
    public final boolean isResizable() {
        // Resizable unless the run type is 3 with a nonzero vertical behaviour.
        return this.runType != 3 || this.widget.verticalBehaviour == 0;
    }

    @Override
    public final void reset() {
        // Drops the pending value and clears all four nodes, so updateRun can build the graph
        // afresh.
        this.pending = null;
        this.top.clear();
        this.bottom.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.isResolved = false;
    }

    /**
     * Unlike reset, keeps pending and the dimension's contents and only marks the dimension
     * unresolved.
     */
    public final void resetResolution() {
        this.isResolved = false;
        this.top.clear();
        this.top.isResolved = false;
        this.bottom.clear();
        this.bottom.isResolved = false;
        this.baseline.clear();
        this.baseline.isResolved = false;
        this.dimension.isResolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }

    public VerticalRun(Widget widget) {
        super(widget);
    }
}
