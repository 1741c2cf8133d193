package app.meta

// The descriptor types the other app.meta interfaces name; none of their members is called, so they are markers.

interface DeclarationDescriptor

interface ContainerDescriptor

interface TypedDescriptor

interface TypeParameter

interface ParameterInfo

interface ConstantValue
